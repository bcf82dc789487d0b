/*
 * Dialog that lists the image files of one sticker folder in a three-column grid and returns the
 * tapped file's absolute path. onCreate builds a rounded card with the folder name, a divider and
 * a RecyclerView whose adapter shares stickerPaths. A background thread lists the folder, and a
 * Handler created in onCreate appends the paths on that thread's looper, which is the UI thread
 * when onCreate runs as usual. The list exists from the constructor onward, so the adapter starts
 * with it empty. A tap reports the path to stickerResult and cancels the dialog.
 */
package com.pellelor.aestheticwidgets.model;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.Adapter.Calender.AdapterShowSticker;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;

import java.io.File;
import java.util.ArrayList;

public class DialogChooseSticker extends Dialog {
    public final DialogStickerResult stickerResult;
    /**
     * Grows only through the handler; the adapter and the click handler both index into this list.
     */
    public final ArrayList stickerPaths;
    public AdapterShowSticker stickerAdapter;
    public final String folderName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int size = OtherUtils.getMinScreenSize(getContext());
        LinearLayout destination = new LinearLayout(getContext());
        destination.setGravity(Gravity.CENTER);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setBackground(OtherUtils.createRoundedDrawable(getContext(), Color.parseColor("#ffffff")));
        // The card is 75% of the shorter screen side wide and the full shorter side tall.
        destination.addView(linearLayout, (size * 75 / 100 ), size);
        this.setContentView(destination);
        final TextW title = new TextW(getContext());
        title.setText(folderName);
        title.setTextColor(Color.parseColor("#3D3936"));
        title.setTypeface(ResourcesCompat.getFont(getContext(), R.font.montserrat_medium));
        title.applyTextStyle(600, 4);
        int margin = (size / 50);
        title.setPadding(0, margin, 0, margin);
        linearLayout.addView(title, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#aaaaaa"));
        linearLayout.addView(line, LinearLayout.LayoutParams.MATCH_PARENT, 2);

        final RecyclerView recyclerView = new RecyclerView(getContext(), null);
        linearLayout.addView(recyclerView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The adapter shares stickerPaths, so paths the handler adds from the loader thread appear
        // once it refreshes it.
        this.stickerAdapter = new AdapterShowSticker(getContext(), stickerPaths, new AdapterShowSticker.OnItemClick() {
            @Override
            public final void onClick(int i) {
                // The index refers to stickerPaths itself, the same list the adapter displays.
                String absolutePath = (String) stickerPaths.get(i);
                stickerResult.onStickerSelected(absolutePath);
                cancel();
            }
        });
        recyclerView.setAdapter(stickerAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        // A Handler built without a Looper binds to the looper of the thread creating it, so the
        // list update and the refresh run there and not on the loader thread.
        final Handler handler = new Handler(new Handler.Callback() {
             @Override
             public final boolean handleMessage(Message message) {
                 stickerPaths.addAll((ArrayList) message.obj);
                 if (isShowing()) {
                     stickerAdapter.notifyDataSetChanged();
                 }

                 // Returning true marks the message handled; its what value 1 is not checked.
                 return true;
             }
         });
        // Lists the sticker files of the folder off the main thread, skipping thumbnails
        Thread thread = new Thread(new Runnable() {
            @Override
            public final void run() {
              String path = OtherUtils.getPackStickerDir(getContext()) + "/" + folderName;
              // File.list returns null when the path is not a readable directory; then, as with an
              // empty folder, no message is sent and the grid stays empty.
              String[] list = new File(path).list();
              if (list != null && list.length > 0) {
                  ArrayList found = new ArrayList();
                  for (String fileName : list) {
                      // Any name containing "thumb" anywhere is skipped, not only a prefix or
                      // suffix.
                      if (!fileName.contains("thumb")) {
                          found.add(path + "/" + fileName);
                      }
                  }
                  handler.sendMessage(handler.obtainMessage(1, found));
              }
            }
          });
        thread.start();
    }

    /**
     * The constructor needs an InternetConnectionActivity as its context, so the dialog cannot be
     * built from another context type.
     */
    public DialogChooseSticker(InternetConnectionActivity newBorder, String folderName, DialogStickerResult stickerResult) {
        super(newBorder);
        this.stickerResult = stickerResult;
        this.folderName = folderName;
        this.stickerPaths = new ArrayList();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public interface DialogStickerResult {
        void onStickerSelected(String stickerPath);
    }
}
