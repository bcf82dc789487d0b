package androidx.work.impl.utils

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import java.util.concurrent.Callable

/**
 * Hands out the next job scheduler id; once the stored id leaves the range [b]..[c],
 * it restarts from [b] and stores the id that follows it.
 */
class b(
    @JvmField val a: IdGenerator, @JvmField val c: Int
) : Callable<Int> {
    @JvmField
    val b: Int = 0

    override fun call(): Int {
        val database: WorkDatabase = a.a
        var nextId = IdGeneratorKt.a(database, "next_job_scheduler_id")
        // The range is inclusive at both ends. With b = 0 and c = 5, a stored 6 makes this return
        // 0 and store 1 as the next id.
        if (nextId !in b..c) {
            val number: Long = (b + 1).toLong()
            database.s().b(Preference("next_job_scheduler_id", number))
            nextId = b
        }
        return nextId
    }
}
