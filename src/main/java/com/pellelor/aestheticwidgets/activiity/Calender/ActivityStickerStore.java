/*
 * Lists sticker packs loaded through GetData in a RecyclerView and lets the user download or
 * remove each pack. A tap on an item with a non-empty price asks to download it: a background
 * thread saves the pack's preview as thumb.png in the pack folder, then a Handler starts a
 * FileDownloader that fetches the pack zip, extracts it into the pack directory and deletes the
 * zip. The downloadfile listener reports progress to the shared loadDialog and, on success,
 * replaces the tapped item with a local one that has no price. A tap on an item without a price
 * offers removal through deleteclass, which deletes the folder and puts the fetched item back. The
 * stickers list is shared with the adapter, and each change to it is followed by a notify call for
 * the same index.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.basead.exoplayer.f.Helpers;
import com.bumptech.glide.Glide;
import com.pellelor.aestheticwidgets.Adapter.Calender.AdapterStickerStore;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.Service.FileDownloadService;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.model.Calender.GetData;
import com.pellelor.aestheticwidgets.model.DialogLoad;
import com.pellelor.aestheticwidgets.model.DialogNotification;
import com.pellelor.aestheticwidgets.model.DialogResult;
import com.pellelor.aestheticwidgets.model.ItemSticker;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.StickerResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class ActivityStickerStore extends InternetConnectionActivity {
    /**
     * Items shown by the adapter, which receives this same list; entries are swapped in place by
     * position after a download or a removal.
     */
    public ArrayList<ItemSticker> stickers;
    /**
     * The list delivered by GetData, kept so a removed pack can be replaced by its fetched entry
     * again.
     */
    public ArrayList fetchedStickers;
    public AdapterStickerStore adapter;
    public DialogLoad loadDialog;
    public RecyclerView recyclerView;

    /**
     * Confirmation handler for removing a downloaded pack; the pack directory is named after
     * sticker.name.
     */
    public class deleteclass implements DialogResult {
        public final ItemSticker sticker;

        public deleteclass(ItemSticker sticker) {
            this.sticker = sticker;
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onConfirm() {
            ItemSticker itemSticker = this.sticker;
            String str = itemSticker.name;
            // Deletion runs on its own thread, so the list update below does not wait for the
            // files to be removed.
            new Thread(new Runnable() {
                public void run() {
                    OtherUtils.deleteDirectoryInBackground(OtherUtils.getPackStickerDir(ActivityStickerStore.this) + "/" + str);
                }
            }).start();
            ArrayList w = ActivityStickerStore.this.fetchedStickers;
            // Looks up the fetched item whose name matches, ignoring case, and puts it at the
            // removed item's position so the row is rebuilt from the fetched entry; with no
            // fetched list or no match the row is left as it is.
            if (w != null && w.size() > 0) {
                Iterator it = ActivityStickerStore.this.fetchedStickers.iterator();
                while (true) {
                    if (it.hasNext()) {
                        ItemSticker itemSticker2 = (ItemSticker) it.next();
                        if (itemSticker2.name.equalsIgnoreCase(str)) {
                            ActivityStickerStore activityStickerStore = ActivityStickerStore.this;
                            // indexOf finds the position of the tapped item; the loop returns
                            // after the first match, so only one row is changed.
                            int indexOf = activityStickerStore.stickers.indexOf(itemSticker);
                            activityStickerStore.stickers.set(indexOf, itemSticker2);
                            activityStickerStore.adapter.notifyItemChanged(indexOf);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Listener for one pack download; sticker is the tapped item and savePath is the pack root
     * directory that holds both the zip and its extracted folder.
     */
    public class downloadfile implements FileDownloadService.OnDownloadStatusListener {
        public final ItemSticker sticker;
        public final String savePath;

        public downloadfile(ItemSticker sticker, String savePath) {
            this.sticker = sticker;
            this.savePath = savePath;
        }

        @Override
        public void onDownloadStart() {
            // Each callback first checks isDestroyed, isFinishing and isChangingConfigurations so
            // it does not touch the dialog or list of an activity that is going away.
            if (!isDestroyed()) {
                if (!isFinishing() && !isChangingConfigurations()) {
                    String data = sticker.name;
                    DialogLoad dialogLoad = ActivityStickerStore.this.loadDialog;
                    // The pack name is shown only while the dialog is visible and its message view
                    // exists.
                    TextView textView = dialogLoad.messageView;
                    if (textView != null && dialogLoad.isShowing()) {
                        textView.setText(data);
                    }
                }
            }
        }

        @Override
        public void onProgress(int i) {
            if (!isDestroyed()) {
                if (!isFinishing() && !isChangingConfigurations()) {
                    ActivityStickerStore.this.loadDialog.setProgress(i);
                }
            }
        }

        /**
         * A failed download shows the network-error toast and removes the partly extracted folder
         * for this pack.
         */
        @Override
        public void onFailed() {
            if (!isDestroyed()) {
                if (!isFinishing() && !isChangingConfigurations()) {
                    if (ActivityStickerStore.this.loadDialog.isShowing()) {
                        ActivityStickerStore.this.loadDialog.cancel();
                    }
                    Toast.makeText(ActivityStickerStore.this.getApplicationContext(), R.string.bad_network, Toast.LENGTH_SHORT).show();
                    // The folder savePath/name also holds the thumb.png written before the
                    // download started, so that file is removed as well.
                    new Thread(new Runnable() {
                        public void run() {
                            OtherUtils.deleteDirectoryInBackground(savePath + "/" + sticker.name);
                        }
                    }).start();
                }
            }
        }

        @Override
        public void onDownloadSuccess() {
            if (!isDestroyed()) {
                if (!isFinishing() && !isChangingConfigurations()) {
                    if (ActivityStickerStore.this.loadDialog.isShowing()) {
                        ActivityStickerStore.this.loadDialog.cancel();
                    }
                    // The position is looked up before the replacement item is built so the new
                    // item takes the old one's slot.
                    int indexOf = ActivityStickerStore.this.stickers.indexOf(sticker);
                    // The new item has no price, so a later tap on it opens the removal dialog
                    // instead of the download dialog.
                    ItemSticker itemSticker = new ItemSticker();
                    itemSticker.name = sticker.name;
                    StringBuilder sb = new StringBuilder();
                    sb.append(savePath);
                    sb.append("/");
                    sb.append(itemSticker.name);
                    itemSticker.url = sb.toString();
                    itemSticker.preview = itemSticker.url + "/thumb.png";
                    // number is one less than the entries in the extracted folder; for example
                    // thumb.png plus 12 sticker files gives 13 entries and number "12". If the
                    // folder cannot be listed, number keeps its default.
                    String[] list = new File(itemSticker.url).list();
                    if (list != null) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(list.length - 1);
                        sb2.append("");
                        itemSticker.number = sb2.toString();
                    }
                    ActivityStickerStore.this.stickers.set(indexOf, itemSticker);
                    ActivityStickerStore.this.adapter.notifyItemChanged(indexOf);
                }
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sticker_store);
        findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityStickerStore.this.onBackPressed();
            }
        });
        TopOnAdsHelper.showBanner(this, (FrameLayout) findViewById(R.id.frameLayout), getString(R.string.baner_ad));
        // Stickers arrive through a callback; they are appended to stickers and the whole list is
        // refreshed, while an empty result shows the network-error toast instead.
        GetData.loadStickers(this, new StickerResult() {
            @Override
            public final void onStickersSelected(ArrayList stickers) {
                if (!isDestroyed() && !isFinishing() && !isChangingConfigurations()) {
                    fetchedStickers = stickers;
                    ActivityStickerStore.this.stickers.addAll(fetchedStickers);
                    if (ActivityStickerStore.this.stickers.size() == 0) {
                        Toast.makeText(ActivityStickerStore.this, R.string.bad_network, Toast.LENGTH_SHORT).show();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        this.loadDialog = new DialogLoad(this);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_stickers);
        this.stickers = new ArrayList<>();
        this.adapter = new AdapterStickerStore(getApplicationContext(), this.stickers, new AdapterStickerStore.OnItemClick() {
            @Override
            public final void onClick(int i) {
                int i2 = i;
                // A non-empty price marks a pack to download; any other item, including one whose
                // price is null, goes to the removal dialog below.
                if (stickers.get(i2).price != null && !stickers.get(i2).price.isEmpty()) {
                    ItemSticker target = stickers.get(i2);
                    new DialogNotification(ActivityStickerStore.this, target.name, R.string.download_sticker, new DialogResult() {
                        public void onCancel() {
                        }

                        public void onConfirm() {
                            loadDialog.setMessage(R.string.downloading);
                            // The Handler is bound to the looper of the thread running onConfirm;
                            // the background thread sends message 1 to it once thumb.png is
                            // written, and the download starts from handleMessage.
                            final Handler handler = new Handler(new Handler.Callback() {
                                public boolean handleMessage(Message message) {
                                    if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                                        return true;
                                    }
                                    String str = OtherUtils.getPackStickerDir(ActivityStickerStore.this);
                                    // Dropbox share links are turned into direct download links
                                    FileDownloadService.DownloadRequest downloadRequest = new FileDownloadService.DownloadRequest(target.url.replace("www.dropbox", "dl.dropboxusercontent"), str + "/" + target.name + ".zip");
                                    // The zip is saved as the pack directory plus name.zip,
                                    // extracted into the pack directory and then deleted.
                                    downloadRequest.extract = true;
                                    downloadRequest.deleteAfterExtract = true;
                                    downloadRequest.extractDir = str;
                                    downloadfile downloadfileVar = new downloadfile(target, str);
                                    FileDownloadService.FileDownloader fileDownloader = new FileDownloadService.FileDownloader(new Handler(Looper.getMainLooper()));
                                    fileDownloader.request = downloadRequest;
                                    fileDownloader.listener = downloadfileVar;
                                    fileDownloader.start(ActivityStickerStore.this);
                                    return true;
                                }
                            });
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // submit().get() blocks until Glide has loaded the
                                        // preview, which is why this runs on a separate thread;
                                        // any failure to load lands in the outer catch and shows
                                        // the network toast.
                                        Bitmap bitmap = (Bitmap) Glide.with(ActivityStickerStore.this).asBitmap().load(target.preview.replace("www.dropbox", "dl.dropboxusercontent")).submit().get();
                                        String str = OtherUtils.getPackStickerDir(ActivityStickerStore.this) + "/" + target.name;
                                        File file = new File(str);
                                        // z records whether thumb.png was written; a failed open
                                        // or compress clears it, and then no download is started
                                        // and the toast is shown instead.
                                        boolean z = true;
                                        if (!file.exists()) {
                                            file.mkdirs();
                                        }
                                        String str2 = str + "/thumb.png";
                                        try {
                                            FileOutputStream fileOutputStream = new FileOutputStream(str2);
                                            try {
                                                // PNG is lossless, so Bitmap.compress ignores the
                                                // quality value 90 here.
                                                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                                                fileOutputStream.close();
                                            } catch (Exception unused) {
                                                fileOutputStream.close();
                                                z = false;
                                            } catch (Throwable th) {
                                                try {
                                                    fileOutputStream.close();
                                                } catch (IOException ignored) {
                                                }
                                                throw th;
                                            }
                                        } catch (Throwable th) {
                                            z = false;
                                        }
                                        if (z) {
                                            handler.sendEmptyMessage(1);
                                        } else {
                                            ActivityStickerStore.this.runOnUiThread(() -> Toast.makeText(ActivityStickerStore.this, R.string.bad_network, Toast.LENGTH_SHORT).show());
                                        }
                                    } catch (Exception unused2) {
                                        ActivityStickerStore.this.runOnUiThread(() -> Toast.makeText(ActivityStickerStore.this, R.string.bad_network, Toast.LENGTH_SHORT).show());
                                    }
                                }
                            }).start();
                        }
                    }).show();
                    return;
                }
                ItemSticker sticker2 = stickers.get(i2);
                // Removal dialog; confirming it runs deleteclass for this item.
                new DialogNotification(ActivityStickerStore.this, R.string.remove_sticker, R.string.remove_message, R.string.remove_sticker, new deleteclass(sticker2)).show();
            }
        });
        this.recyclerView.setAdapter(this.adapter);
        Helpers.setLinearLayout(1, this.recyclerView);
    }

    public void onResume() {
        super.onResume();
    }
}
