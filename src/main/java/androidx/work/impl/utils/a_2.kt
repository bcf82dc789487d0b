package androidx.work.impl.utils

import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.charset.Charset
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of three deferred tasks chosen by [a] on the target [b]: the next alarm manager id,
 * a remote config component call, or reading the stored config container.
 */
class a_2(@JvmField val a: Int, @JvmField val b: Any) : Callable<Any?> {
    override fun call(): Any? {
        when (a) {
            0 -> return IdGeneratorKt.a((b as IdGenerator).a, "next_alarm_manager_id")
            1 -> return (b as com.google.firebase.remoteconfig.RemoteConfigComponent).c()
            else -> {
                val configStorageClient = b as com.google.firebase.remoteconfig.internal.ConfigStorageClient
                // Holding the client's monitor keeps this read from interleaving with any other
                // code that synchronizes on the same client.
                synchronized(configStorageClient) {
                    var fileInputStream: FileInputStream? = null
                    var result: ConfigContainer? = null
                    try {
                        fileInputStream = configStorageClient.a.openFileInput(configStorageClient.b)
                        // The buffer is sized from available() and filled by one read call before
                        // the bytes are decoded as UTF-8.
                        val n = fileInputStream.available()
                        val bArr = ByteArray(n)
                        fileInputStream.read(bArr, 0, n)
                        val charset: Charset = Charsets.UTF_8
                        val str = String(bArr, charset)
                        val jSONObject = JSONObject(str)
                        result = ConfigContainer.a(jSONObject)
                    } catch (e: JSONException) {
                        // A malformed file yields no container.
                    } catch (e: FileNotFoundException) {
                        // A missing file yields no container.
                    } finally {
                        // The stream stays null when openFileInput throws, so close runs only on a
                        // stream that was actually opened, on every path.
                        if (fileInputStream != null) {
                            fileInputStream.close()
                        }
                    }
                    // This is null when the file is missing or its text is not valid JSON.
                    return result
                }
            }
        }
    }
}
