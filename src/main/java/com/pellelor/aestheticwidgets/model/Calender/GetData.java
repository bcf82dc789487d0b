/*
 * Loads sticker packs and mask lists off the main thread and hands the results back through a
 * Handler created on the calling thread. loadStickers scans the local pack directory, then merges
 * in packs from a remote JSON list, skipping names already seen, and always posts exactly one list
 * to StickerResult. loadMasks parses mask.json from assets and posts to MaskResult only when that
 * parse yields a list. Each method starts its own worker thread, which passes its result as
 * message.obj; the handler callback casts it back and invokes the listener.
 */
package com.pellelor.aestheticwidgets.model.Calender;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.model.ItemSticker;
import com.pellelor.aestheticwidgets.model.MaskResult;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.StickerResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class GetData {


    public static void loadStickers(Context context, final StickerResult stickerResult) {

        // Handler(Callback) binds to the calling thread's Looper, so each method must be called
        // from a thread that has one; the callback then runs on that thread, not on the worker.
        final Handler handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message message) {
                ArrayList<ItemSticker> list = (ArrayList<ItemSticker>) message.obj;
                stickerResult.onStickersSelected(list);
                return true;
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                ItemSticker itemSticker;
                ArrayList<ItemSticker> list = new ArrayList<>();
                String packStickerDir = OtherUtils.getPackStickerDir(context);
                File file = new File(packStickerDir);
                // File.list() gives null when the directory is missing or cannot be read, in which
                // case no local packs are added.
                String[] list2 = file.list();
                if (list2 != null && list2.length > 0) {
                    for (String str : list2) {
                        ItemSticker itemSticker2 = new ItemSticker();
                        itemSticker2.name = str;
                        itemSticker2.url = packStickerDir + "/" + str;

                        itemSticker2.preview = itemSticker2.url + "/thumb.png";
                        // sticker count of the pack, not counting its thumbnail
                        String[] packFiles = new File(itemSticker2.url).list();
                        if (packFiles != null) {
                            // A pack folder with 13 entries (12 stickers plus thumb.png) yields
                            // "12"; when the folder cannot be listed, number keeps its default
                            // value.
                            itemSticker2.number = "" + (packFiles.length - 1);
                        }
                        list.add(itemSticker2);
                    }
                }

                String downloadText = OtherUtils.downloadText("https://dl.dropboxusercontent.com/scl/fi/STICKER_FILE_ID/sticker.json?rlkey=YOUR_RLKEY&dl=0");
                // If the download is empty or parses to null, only the local packs are posted.
                if (!downloadText.isEmpty()) {
                    ArrayList<ItemSticker> list3;
                    try {
                        // JsonParseException covers malformed text; catching it keeps the worker
                        // alive so the local list still reaches the handler.
                        list3 = new Gson().fromJson(downloadText, new TypeToken<ArrayList<ItemSticker>>() {
                        }.getType());
                    } catch (JsonParseException e) {
                        list3 = null;
                    }
                    if (list3 != null) {
                        // add remote stickers whose name is not already present locally
                        for (ItemSticker itemSticker3 : list3) {
                            // Linear search of the merged list for a matching name; itemSticker
                            // ends up as the match or null.
                            Iterator it = list.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    itemSticker = (ItemSticker) it.next();
                                    if (itemSticker.name.equals(itemSticker3.name)) {
                                        break;
                                    }
                                } else {
                                    itemSticker = null;
                                    break;
                                }
                            }
                            // Remote items are appended to the same list that is searched, so a
                            // later remote entry repeating an earlier remote name is dropped too,
                            // and a local pack always wins over a remote one of the same name.
                            if (itemSticker == null) {
                                list.add(itemSticker3);
                            }
                        }
                    }
                }
                // what is set to 1, but the callback ignores it and reads only obj.
                Message obtainMessage = new Message();
                obtainMessage.what = 1;
                obtainMessage.obj = list;
                handler.sendMessage(obtainMessage);
            }
        }).start();
    }

    public static void loadMasks(Context context, final MaskResult maskResult) {
        final Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                ArrayList<ArrayList<String>> list = (ArrayList<ArrayList<String>>) message.obj;
                maskResult.onMasksLoaded(list);
                return true;
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<ArrayList<String>> list;
                String readAssetText = OtherUtils.readAssetText(context, "mask.json");
                // When mask.json is empty or parses to null, no message is sent and onMasksLoaded
                // is never called.
                if (!readAssetText.isEmpty() && (list = (ArrayList<ArrayList<String>>) new Gson().fromJson(readAssetText, new TypeToken<ArrayList<ArrayList<String>>>() {
                }.getType())) != null) {
                    Message obtainMessage = new Message();
                    obtainMessage.what = 1;
                    obtainMessage.obj = list;
                    handler.sendMessage(obtainMessage);
                }
            }
        }).start();
    }

}
