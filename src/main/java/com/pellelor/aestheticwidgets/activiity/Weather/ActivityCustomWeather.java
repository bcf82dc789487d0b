/*
 * Lets the user customize a weather widget in an editor that reuses the clock editor layout, hides
 * the sections it doesn't use, and redraws a live preview after each change. The widget being
 * edited arrives as Gson JSON in the intent, or starts blank. Controls write into that
 * ItemRemiWidget and then call refreshPreview. Per-condition backgrounds are picked, cropped
 * square by UCrop and recorded in the widget, while icon styles are merged from local folders and
 * a remote JSON list, with free remote packs downloaded and unzipped on demand. Weather comes from
 * a cache or, after permission, network and location checks, from a background WeatherFetchTask
 * whose result is saved and rendered.
 */
package com.pellelor.aestheticwidgets.activiity.Weather;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.basead.exoplayer.f.Helpers;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.Adapter.Weather.AdapterBgWeather;
import com.pellelor.aestheticwidgets.Adapter.Weather.AdapterIcon;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterFonts;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.Premiuminterface;
import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.Service.FileDownloadService;
import com.pellelor.aestheticwidgets.activiity.WidgetHelper;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.databinding.ActivityCustomClockBinding;
import com.pellelor.aestheticwidgets.model.DialogLoad;
import com.pellelor.aestheticwidgets.model.DialogNotification;
import com.pellelor.aestheticwidgets.model.DialogResult;
import com.pellelor.aestheticwidgets.model.ExitDialog;
import com.pellelor.aestheticwidgets.model.ItemBgWeather;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.ItemStyle;
import com.pellelor.aestheticwidgets.model.ItemWeather;
import com.pellelor.aestheticwidgets.model.LocationResult;
import com.pellelor.aestheticwidgets.model.LocationUtils;
import com.pellelor.aestheticwidgets.model.MyImage;
import com.pellelor.aestheticwidgets.model.MyScrollView;
import com.pellelor.aestheticwidgets.model.MyShare;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PermissionDialog;
import com.pellelor.aestheticwidgets.model.WeatherFetchTask;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fields are public because the premium result handler in this package reads widget, bgImageName
 * and iconImageName from the activity, so making them private or renaming them breaks that
 * handler.
 */
public class ActivityCustomWeather extends InternetConnectionActivity {
    /**
     * bgImageName is the timestamp name given to the latest background crop output, and it is set
     * before the crop starts, so it stays set even when the crop is cancelled; iconImageName plays
     * the same role for sticker crops.
     */
    public String bgImageName, iconImageName;
    public AdapterBgWeather bgAdapter;
    public AdapterIcon iconAdapter;
    /**
     * Icon styles shown by iconAdapter: index 0 is a null entry meaning no icon, and local and
     * server styles are appended after it once the loader thread reports back.
     */
    public ArrayList<ItemStyle> styles;
    /**
     * Fourteen fixed rows, a day row and then a night row for each of seven condition codes, built
     * in onCreate; pendingBgIndex and the adapter positions index into this list.
     */
    public ArrayList<ItemBgWeather> backgrounds;

    public int pendingBgIndex; // vị trí item cần set bg
    /**
     * 11 means the picker was opened for a background. UCrop.REQUEST_CROP is then used as the
     * crop's request code, which onActivityResult matches.
     */
    public int pickerStep; // bắt đầu chọn ảnh

    /**
     * Last tapped style, or null when None was tapped.
     */
    public ItemStyle selectedStyle;
    public DialogLoad loadDialog;

    public Premiuminterface premiumDao;
    /**
     * Set from the "Change" extra; it relabels the save button and makes a confirmed back press
     * call finishAffinity instead of a normal back.
     */
    public Boolean changeMode;
    /**
     * Cached weather plus the coordinates and place name used for the next fetch;
     * checkLocationPermission reads it and a successful fetch replaces it.
     */
    public ItemWeather weather;
    public static final int REQUEST_NONE = 0;
    /**
     * Shows the bitmap produced by refreshPreview inside layoutPreview.
     */
    public MyImage previewImage;
    public MyScrollView scrollView;
    /**
     * Widget under edit; from onCreate onward it is never null, and every listener here writes
     * into it before re-rendering.
     */
    public ItemRemiWidget widget;
    public ActivityCustomClockBinding binding;
    /**
     * An Activity Result launcher has to be registered while the activity is being created, before
     * it is started, so this is registered in onCreate rather than when a row is tapped.
     */
    public ActivityResultLauncher<Intent> imagePickerLauncher;

    @SuppressLint({"ClickableViewAccessibility", "MissingInflatedId", "ResourceType"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomClockBinding.inflate( getLayoutInflater());
        setContentView(binding.getRoot());
        premiumDao = DatabaseClient.getInstance( getApplicationContext()).appDatabase.premiumDao();
        // The shared clock layout is reused here, so each section the weather widget has no
        // control for is hidden.
        binding.layoutTimeFormat.setVisibility(View.GONE);
        binding.layoutDateFormat.setVisibility(View.GONE);
        binding.layoutSecond.setVisibility(View.GONE);
        binding.layoutBackground.setVisibility(View.GONE);
        binding.layoutBorder.setVisibility(View.GONE);
        binding.layoutTextSize.setVisibility(View.GONE);
        binding.layoutImage.setVisibility(View.GONE);
        binding.layoutSticker.setVisibility(View.GONE);
        binding.layoutStyle.setVisibility(View.GONE);
        binding.layoutTextStyle.setVisibility(View.GONE);
        binding.layoutColorBg.setVisibility(View.GONE);
        binding.layoutTitle.setVisibility(View.GONE);
        binding.layoutAlign.setVisibility(View.GONE);
        // Loads a native ad into adContainer using the ad unit id stored in the
        // native_create_clock string.
        TopOnAdsHelper.loadNativeAd( this, findViewById(R.id.adContainer), getString(R.string.native_create_clock));

        // Each button gets a WeatherClickListener with its own number; the numbers 0 to 6 are used
        // across this method, one per button.
        binding.imBack.setOnClickListener(new WeatherClickListener( ActivityCustomWeather.this,0));
        changeMode = getIntent().getBooleanExtra("Change", false);
        if (changeMode) {
            binding.tvSave.setText("Change Widget");
        }
        binding.imPremium.setOnClickListener(new WeatherClickListener(ActivityCustomWeather.this, 1));
        // khởi tạo launcher TRƯỚC khi dùng
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only a pick started from a background row, marked by pickerStep 11, is
                    // handled; a cancelled or failed pick is ignored and leaves pickerStep at 11.
                    if (result.getResultCode() == Activity.RESULT_OK && this.pickerStep == 11) {
                        Intent data = result.getData();
                        if (data == null) {
                            OtherUtils. showToast(getApplicationContext(), R.string.failed);
                            return;
                        }
                        Uri uriOfPickImage = data.getData();

                        // chuẩn bị output cho uCrop
                        this.pickerStep = UCrop.REQUEST_CROP;
                        // The output name is the current millisecond time plus .jpg, for example
                        // 123456789.jpg, stored in the weather background directory.
                        this.bgImageName = System.currentTimeMillis() + ".jpg";
                        String path = OtherUtils. getWeatherBackgroundDir(  this) + "/" + this.bgImageName;

                        // Starting UCrop with the picked URI is tried first; if it throws, the
                        // image's MediaStore id is queried and a content URI is rebuilt from it
                        // for a second attempt.
                        try {
                            // Square crop, scaled down to at most 1500 by 1500 pixels.
                            UCrop.of(uriOfPickImage, Uri.fromFile(new File(path)))
                                    .withAspectRatio(1, 1)
                                    .withMaxResultSize(1500, 1500)
                                    .start( this, this.pickerStep);
                        } catch (Exception e) {
                            // fallback qua MediaStore
                            Cursor c = getContentResolver().query(uriOfPickImage, new String[]{android.provider.MediaStore.Images.ImageColumns._ID}, null, null, null);
                            // No cursor or no row means the picked image can't be resolved, and
                            // the pick is dropped with no message.
                            if (c == null || !c.moveToFirst()) {
                                if (c != null)
                                    c.close();
                                return;
                            }
                            // Column 0 is _ID because it is the only column in the projection.
                            long imageId = c.getLong(0);
                            Uri actualUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                            c.close();

                            UCrop.of(actualUri, Uri.fromFile(new File(path)))
                                    .withAspectRatio(1, 1)
                                    .withMaxResultSize(1500, 1500)
                                    .start( this, this.pickerStep);
                        }
                    }
                }

        );
        // One loading dialog is shared by the weather loading steps and the icon pack downloads.
        loadDialog = new DialogLoad( ActivityCustomWeather.this);
        previewImage = new MyImage( ActivityCustomWeather.this);
        binding.layoutPreview.addView(previewImage);

        scrollView = new MyScrollView( ActivityCustomWeather.this);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        Intent intent = getIntent();
        if (intent != null) {
            intent.getBooleanExtra("data_widget_change", false);
            // The widget is read from data_widget as Gson JSON; missing, empty or unparsable JSON
            // leaves widget null, and a blank widget is created below.
            String json = intent.getStringExtra("data_widget");
            if (json != null && !json.isEmpty()) {
                try {
                    widget = new Gson().fromJson(json, new TypeToken< ItemRemiWidget>() {
                    }.getType());
                } catch (Exception ignored) {
                }
            }
        }
        if (widget == null) {
            widget = new ItemRemiWidget();
        }
        // The first render happens before the background and style lists are built, so it draws
        // the widget exactly as it was loaded.
        refreshPreview();

//BG weather
        backgrounds = new ArrayList<>();
// 1. Trời quang (800)
        backgrounds.add(new ItemBgWeather(800, false)); // Ngày
        backgrounds.add(new ItemBgWeather(800, true));  // Đêm

// 2. Ít mây (803)
        backgrounds.add(new ItemBgWeather(803, false));
        backgrounds.add(new ItemBgWeather(803, true));

// 3. Sương mù / bụi (700)
        backgrounds.add(new ItemBgWeather(700, false));
        backgrounds.add(new ItemBgWeather(700, true));

// 4. Tuyết (602)
        backgrounds.add(new ItemBgWeather(602, false));
        backgrounds.add(new ItemBgWeather(602, true));

// 5. Mưa (500)
        backgrounds.add(new ItemBgWeather(500, false));
        backgrounds.add(new ItemBgWeather(500, true));

// 6. Mưa phùn (300)
        backgrounds.add(new ItemBgWeather(300, false));
        backgrounds.add(new ItemBgWeather(300, true));

// 7. Bão / dông (200)
        backgrounds.add(new ItemBgWeather(200, false));
        backgrounds.add(new ItemBgWeather(200, true));

// gắn lại tên bg nếu đã lưu từ trước
        if (widget.getArrBgWeather() != null && widget.getArrBgWeather().size() > 0) {
            for (ItemBgWeather bg : backgrounds) {
                for (ItemBgWeather item : widget.getArrBgWeather()) {
                    if (bg.getCode() == item.getCode() && item.getName() != null && bg.isNight() == (item.isNight())) {
                        bg.setName(item.getName());
                        break;
                    }
                }
            }
        }
         bgAdapter = new AdapterBgWeather(backgrounds, new AdapterBgWeather.OnItemBgWeatherListen() {
            @Override
            public void onItemClick(int pos) {
                // The row index is kept in a field because the crop result comes back later, in
                // onActivityResult, after the picker and UCrop have both finished.
                pendingBgIndex = pos;
                pickerStep = 11;
                OtherUtils. launchImagePicker(imagePickerLauncher);
            }

            @Override
            public void onDelClick(int pos) {
                // Delete only acts on a row that has a file name: the file path is handed to
                // deleteFileInBackground, the row is cleared and redrawn, and the widget's list is
                // rebuilt before the preview re-renders.
                String name = backgrounds.get(pos).getName();
                if (name != null && !name.isEmpty()) {
                    OtherUtils. deleteFileInBackground(OtherUtils. getWeatherBackgroundDir(  ActivityCustomWeather.this) + "/" + name);
                    backgrounds.get(pos).setName(null);
                    bgAdapter.notifyItemChanged(pos);
                    saveNonEmptyBackgrounds();
                    refreshPreview();
                }
            }
        });
        binding.rvBgWeather.setLayoutManager(new LinearLayoutManager( getApplicationContext(), RecyclerView.HORIZONTAL, false));
        binding.rvBgWeather.setAdapter(bgAdapter);

        // Color slot 0 seeds the color picker's selection, and only slot 0 of color and font is
        // edited on this screen.
        int currentColor = widget.getColorAt(0);
        ItemColorDefault selectedItem = new ItemColorDefault(currentColor);
        // Helpers.setLinearLayout is called with 0 for both the color and font lists before their
        // adapters are set.
        Helpers.setLinearLayout(0, binding.rvColorText);
        binding.rvColorText.setAdapter(new AdapterColorText( ActivityCustomWeather.this, selectedItem,
                new AdapterColorText.OnColorResult() {
                    @Override
                    public void onColorChosen(ItemColorDefault item) {
                        widget.setColorAt(0, item.color);
                        refreshPreview();
                    }
                }));

        Helpers.setLinearLayout(0, binding.rvFonts);
        binding.rvFonts.setAdapter(new AdapterFonts( ActivityCustomWeather.this, widget.getFontAt(0),
                new AdapterFonts.OnFontItemClick() {
                    @Override
                    public void onFontClick(String fontName) {
                        widget.setFontAt(0, fontName);
                        refreshPreview();
                    }
                }));

        // The bar shows round doubled, so round 12.5 shows as progress 25; progress is set before
        // the listener is attached, so this initial value does not write back or re-render.
        binding.sbRound.setProgress((int) (widget.getRound() * 100f / 50f));
        binding.sbRound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The inverse of the initial mapping: progress 25 stores round 12.5, and every
                // move re-renders the preview.
                widget.setRound(progress * 50f / 100f);
                refreshPreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.imRoundDown.setOnClickListener(new WeatherClickListener( ActivityCustomWeather.this,3));
        binding.imRoundUp.setOnClickListener(new WeatherClickListener( ActivityCustomWeather.this,4));
        // Shadow value maps one to one onto the seek bar, with no scaling.
        binding.sbShadow.setProgress(widget.getShadowValue());
        binding.sbShadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                widget.setShadowValue(i);
                refreshPreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The shadow bar is only dimmed to 0.3 alpha while shadow is off; it stays enabled and
        // still writes the value into the widget.
        binding.sbShadow.setAlpha(widget.isShadow() ? 1.0f : 0.3f);
        binding.swShadow.setChecked(widget.isShadow());
        binding.swShadow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                binding.sbShadow.setAlpha(b ? 1.0f : 0.3f);
                widget.setShadow(b);
                refreshPreview();
            }
        });
        binding.imShadowDown.setOnClickListener(new WeatherClickListener( ActivityCustomWeather.this,5));
        binding.imShadowUp.setOnClickListener(new WeatherClickListener( ActivityCustomWeather.this,6));

        styles = new ArrayList<>();
// thêm style NONE ban đầu
        styles.add(null);

        // The adapter gets the widget's current icon name so it can mark the matching style as
        // selected.
        iconAdapter = new AdapterIcon( getApplicationContext(), styles, widget.getStrValue(),
                new AdapterIcon.OnItemClick() {
                    @Override
                    public void onItemClick(int pos) {
                        // A null item clears the icon; an item with a link is not downloaded yet
                        // and, if free, is offered for download; any other item is local and its
                        // name is selected. A paid item with a link only updates selectedStyle and
                        // returns without re-rendering.
                        ItemStyle item = styles.get(pos);
                        selectedStyle = item;
                        if (item == null) {
                            // Chọn “None”
                            widget.setStrValue(null);
                            iconAdapter.setSelectedId(null);
                        } else if (item.getLink() != null) {
                            // Chưa tải về
                            if (selectedStyle.getPrice() == 0) {
                                // Miễn phí → hỏi rồi tải
                                new DialogNotification( ActivityCustomWeather.this, item.getName(),
                                        R.string.do_you_want_to_download, new DialogResult() {
                                    @SuppressLint("HandlerLeak")
                                    @Override
                                    public void onConfirm() {
                                        // Lưu thumbnail xong thì bắt đầu tải gói icon
                                        Handler handler = new Handler(msg -> {
                                            // This message arrives only after the thumbnail was
                                            // written, and the download starts only if the
                                            // activity is still alive, so a closed screen gets no
                                            // dialog or download.
                                            if (!isDestroyed() && !isFinishing() && !isChangingConfigurations()) {
                                                // Hiển thị loadDialog
                                                String styleName = item.getName();
                                                // If the dialog's message view isn't available yet,
                                                // the style name is stored in pendingMessage instead
                                                // of being set on the view.
                                                TextView tvMessage = loadDialog.messageView;
                                                if (tvMessage != null) {
                                                    tvMessage.setText(styleName);
                                                } else {
                                                    loadDialog.pendingMessage = styleName;
                                                }
                                                if (!loadDialog.isShowing()) {
                                                    loadDialog.show();
                                                }

                                                // Chuẩn bị đường dẫn lưu
                                                String dir = OtherUtils.getWeatherIconDir( ActivityCustomWeather.this);
                                                // The link's host is rewritten to
                                                // dl.dropboxusercontent, the same rewrite applied to
                                                // the thumbnail URL.
                                                String url = item.getLink()
                                                        .replace("www.dropbox", "dl.dropboxusercontent");
                                                // The zip goes to dir/name.zip and is extracted into
                                                // dir/name, the same folder that already holds
                                                // thumb.png; the zip is removed after extraction.
                                                String dest = dir + "/" + item.getName() + ".zip";

                                                // Bắt đầu tải và giải nén + xoá zip
                                                FileDownloadService.DownloadRequest req =
                                                        new FileDownloadService.DownloadRequest(url, dest);
                                                req.extract = true;
                                                req.deleteAfterExtract = true;
                                                req.extractDir = dir + "/" + item.getName();

                                                // Listener
                                                FileDownloadService.OnDownloadStatusListener listener =
                                                        new FileDownloadService.OnDownloadStatusListener() {

                                                            @Override
                                                            public void onDownloadStart() {
                                                                // The name is set only when the view exists and the
                                                                // dialog is showing.
                                                                if (loadDialog.messageView != null && loadDialog.isShowing()) {
                                                                    loadDialog.messageView.setText(item.getName());
                                                                }
                                                            }

                                                            @Override
                                                            public void onProgress(int percent) {
                                                                // Each status callback first checks that the
                                                                // activity is still alive and returns without
                                                                // touching views otherwise.
                                                                if (isDestroyed() || isFinishing() || isChangingConfigurations())
                                                                    return;
                                                                loadDialog.setProgress(percent);
                                                            }

                                                            @Override
                                                            public void onFailed() {
                                                                if (isDestroyed() || isFinishing() || isChangingConfigurations())
                                                                    return;
                                                                if (loadDialog.isShowing()) {
                                                                    loadDialog.cancel();
                                                                }
                                                                Toast.makeText( ActivityCustomWeather.this, R.string.failed, Toast.LENGTH_SHORT).show();
                                                            }

                                                            @Override
                                                            public void onDownloadSuccess() {
                                                                if (isDestroyed() || isFinishing() || isChangingConfigurations())
                                                                    return;
                                                                if (loadDialog.isShowing()) {
                                                                    loadDialog.cancel();
                                                                }
                                                                // Đánh dấu download xong
                                                                int index = styles.indexOf(item);
                                                                // The remote entry is replaced at the same index by
                                                                // a local ItemStyle built from the icon folder and
                                                                // name, so the row keeps its place and a later tap
                                                                // takes the local branch.
                                                                styles.remove(index);
                                                                styles.add(index,
                                                                        new ItemStyle(dir, item.getName()));
                                                                iconAdapter.notifyItemChanged(index);
                                                            }
                                                        };
                                                // The downloader is given a Handler on the main
                                                // looper, and its request and listener are set
                                                // before start is called.
                                                FileDownloadService.FileDownloader downloader =
                                                        new FileDownloadService.FileDownloader(
                                                                new Handler(Looper.getMainLooper())
                                                        );
                                                downloader.request = (req);
                                                downloader.listener = (listener);
                                                downloader.start( ActivityCustomWeather.this);
                                            }
                                            // Returning true marks the message as handled.
                                            return true;
                                        });

                                        // Tải thumbnail và lưu thành thumb.png
                                        new Thread(() -> {
                                            try {
                                                // Glide's submit().get() blocks until the bitmap is
                                                // ready, which is why this runs on a new thread.
                                                Bitmap bitmap = Glide.with(ActivityCustomWeather.this).asBitmap()
                                                        .load(item.getThumb().replace("www.dropbox", "dl.dropboxusercontent"))
                                                        .submit().get();
                                                // The thumbnail folder is dir/name, created if
                                                // missing, and it matches the extractDir used for
                                                // the pack.
                                                String path = OtherUtils.getWeatherIconDir(ActivityCustomWeather.this) + "/" + item.getName();
                                                File folder = new File(path);
                                                if (!folder.exists()) {
                                                    folder.mkdirs();
                                                }
                                                boolean saved;
                                                // PNG is lossless, so the quality value of 90 has no
                                                // effect; any error while writing counts as a failed
                                                // save.
                                                try (FileOutputStream stream = new FileOutputStream(path + "/thumb.png")) {
                                                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                                                    saved = true;
                                                } catch (Throwable e) {
                                                    saved = false;
                                                }
                                                if (saved) {
                                                    // The empty message moves control to the thread that
                                                    // created the handler, the main thread inside
                                                    // onConfirm, where the dialog and download are
                                                    // started.
                                                    handler.sendEmptyMessage(1);
                                                } else {
                                                    // Toasts from this worker thread are posted with
                                                    // runOnUiThread.
                                                    runOnUiThread(() -> Toast.makeText(ActivityCustomWeather.this, R.string.failed, Toast.LENGTH_SHORT).show());
                                                }
                                            } catch (Exception e) {
                                                runOnUiThread(() -> Toast.makeText(ActivityCustomWeather.this, R.string.failed, Toast.LENGTH_SHORT).show());
                                            }
                                        }).start();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                }).show();
                            }
                            // Returning here skips the re-render because the widget hasn't
                            // changed; only a download success later updates the row.
                            return;
                        } else {
                            // Style đã tải về, set luôn vào widget
                            widget.setStrValue(item.getName());
                            iconAdapter.setSelectedId(item.getName());
                        }

                        refreshPreview();
                    }
                });
        binding.rvIcon.setLayoutManager(new LinearLayoutManager( getApplicationContext(), RecyclerView.HORIZONTAL, false));
        binding.rvIcon.setAdapter(iconAdapter);

        // Load danh sách những style đã có sẵn và từ server
    Handler h = new Handler(msg -> {
            styles.addAll((ArrayList<ItemStyle>) msg.obj);
            iconAdapter.notifyDataSetChanged();
            return true;
        });

        // Local folders are added first. Server entries are then added only if no existing entry
        // has the same name, so a downloaded style is not listed twice. An exception in the
        // download or the parse is dropped, and the local entries are still shown.
        new Thread(() -> {
            ArrayList<ItemStyle> found = new ArrayList<>();
            // Local
            String local = OtherUtils.getWeatherIconDir(  ActivityCustomWeather.this);
            File lf = new File(local);
            // File.list returns null when the folder is missing, and in that case no local styles
            // are added; otherwise each entry name in the folder becomes a style.
            String[] ls = lf.list();
            if (ls != null && ls.length > 0) {
                for (String name : ls) {
                    found.add(new ItemStyle(local, name));
                }
            }

            // Server
            try {
                        // The remote list is JSON parsed into ItemStyle objects, and entries from
                        // it keep their link, so they are treated as not downloaded.
                        String txt = OtherUtils. downloadText( "https://dl.dropboxusercontent.com/scl/fi/FILE_ID/style_weather_new.json?rlkey=RLKEY&dl=0");
                ArrayList<ItemStyle> tmp = new Gson().fromJson( txt, new TypeToken<ArrayList<ItemStyle>>() {
                        }.getType());
                if (tmp != null && tmp.size() > 0) {
                    for (ItemStyle s : tmp) {
                        boolean add = true;
                        for (ItemStyle e : found) {
                            // Names are compared exactly; for example a local folder named Sun
                            // keeps a server entry named Sun from being added, while sun would
                            // still be added.
                            if (e != null && e.getName().equals(s.getName())) {
                                add = false;
                                break;
                            }
                        }
                        if (add) {
                            found.add(s);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // The collected list is passed as the message object, so the adapter is only changed
            // on the handler's thread.
            h.obtainMessage(1, found).sendToTarget();
        }).start();

        // A new ItemWeather is used when nothing is cached, so weather is never null when
        // checkLocationPermission reads it on the next line.
        weather = MyShare. loadWeather( this);
        if (weather == null) {
            weather = new ItemWeather();
        }
        // Weather loading starts only after weather is set, because checkLocationPermission reads
        // weather.getCurrent().
        checkLocationPermission();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, a weather receiver is registered for the action_added_widget
            // action.
            WidgetHelper.registerWeatherReceiver(this, new IntentFilter("action_added_widget"));
        }
        binding.tvSave.setOnClickListener(new WeatherClickListener( ActivityCustomWeather.this,2));

        registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) {
                            OtherUtils.showToast(getApplicationContext(), R.string.failed);
                            return;
                        }
                        Uri uriOfPickImage = data.getData();
                        this.iconImageName = System.currentTimeMillis() + ".jpg";
                        String outputCropImageFilePath = OtherUtils. getStickerDir(  this) + "/" + this.iconImageName;
                        try {
                            UCrop.of(uriOfPickImage, Uri.fromFile(new File(outputCropImageFilePath)))
                                    .withAspectRatio(1, 1).withMaxResultSize(512, 512).start( this, 13);
                        } catch (Exception e) {
                            // fallback qua MediaStore
                            Cursor c = getContentResolver().query(uriOfPickImage, new String[]{android.provider.MediaStore.Images.ImageColumns._ID}, null, null, null);
                            if (c == null || !c.moveToFirst()) {
                                if (c != null)
                                    c.close();
                                return;
                            }
                            long imageId = c.getLong(0);
                            Uri actualUri = ContentUris.withAppendedId(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                            c.close();
                            UCrop.of(actualUri, Uri.fromFile(new File(outputCropImageFilePath)))
                                    .withAspectRatio(1, 1).withMaxResultSize(512, 512).start( this, 13);
                        }

                    }
                });

        registerForActivityResult(
                        new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            getApplicationContext();
                            throw new NullPointerException();
                        }
                );
    }
    /**
     * Checks location permission, then network, then cache freshness, in that order. A failing
     * check shows a dialog whose retry calls this method again and whose cancel finishes the
     * activity, so the checks restart from the top each time.
     */
    public final void checkLocationPermission() {
        boolean hasPermission = true;
        boolean hasNetwork = true;
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // Both fine and coarse location have to be granted; one missing permission counts as not
        // granted.
        for (String p : perms) {
            hasPermission = hasPermission &&
                    ContextCompat.checkSelfPermission( this, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (!hasPermission) {
            new PermissionDialog( this, new PermissionDialog.DialogResult() {
                @Override
                public void onConfirm() {
                    Dexter.withContext( ActivityCustomWeather.this)
                            .withPermissions(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                        // After the grant, this method runs again and goes on to
                                        // the network check.
                                        checkLocationPermission();
                                    } else {
                                        OtherUtils. showToast(  ActivityCustomWeather.this, R.string.permissionRequired);
                                        // Any denied permission shows a toast and closes the
                                        // editor.
                                        finish();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionRequests, PermissionToken permissionToken) {
                                    // The system request continues without showing an extra
                                    // rationale.
                                    permissionToken.continuePermissionRequest();
                                }
                            }).check();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            }).show();
            // The dialog is asynchronous, so the rest of this method waits for its callbacks.
            return;
        } else {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network, or one that isn't connected, counts as no network.
            NetworkInfo active = cm.getActiveNetworkInfo();
            hasNetwork = active != null && active.isConnected();
        }
        if (!hasNetwork) {
            new DialogNotification( this, R.string.network_unavailable,
                    R.string.wifi_required, R.string.retry, new DialogResult() {
                public void onConfirm() {
                    checkLocationPermission();
                }

                public void onCancel() {
                    finish();
                }
            }).show();
            return;
        }
        // With no current data a location fix is always requested; otherwise the cache counts as
        // fresh only when the day of year and the hour both match the saved load time, for example
        // saved at 14:20 and now 14:55 reuses it, while 15:05 refetches.
        if (weather.getCurrent() == null) {
            requestLocation();
        } else {
            Calendar nows = Calendar.getInstance();
            int nowDay = nows.get(Calendar.DAY_OF_YEAR);
            int nowHr = nows.get(Calendar.HOUR_OF_DAY);
            Calendar cached = Calendar.getInstance();
            cached.setTimeInMillis(
                    getSharedPreferences("sharedpreferences", MODE_PRIVATE)
                            .getLong("time_load_weathers", 0)
            );
            int cachedDay = cached.get(Calendar.DAY_OF_YEAR);
            int cachedHr = cached.get(Calendar.HOUR_OF_DAY);
            if (nowDay == cachedDay && nowHr == cachedHr) {
                // Fresh cached data is only re-rendered, with no location or network request.
                refreshPreview();
            } else {
                requestLocation();
            }
        }
    }

    /**
     * Sets the loading message, then asks LocationUtils for a fix; locationclass stores the
     * coordinates and place name, then signals this handler, which starts the fetch only if the
     * activity is still alive.
     */
    public final void requestLocation() {
        loadDialog.setMessage(R.string.geolocating_wait_to_load_weather);
        new LocationUtils(this).requestLocation(
                new locationclass(
                        new Handler(msg -> {
                            if (!this.isDestroyed() && !this.isFinishing() && !this.isChangingConfigurations()) {
                                fetchWeatherFromServer();
                            }

                            return true;
                        })
                )
        );
    }

    /**
     * Bridges the location result to the fetch: a found fix is written into weather, and the
     * handler from requestLocation is signalled once the place name is known.
     */
    public class locationclass implements LocationResult {
        public final Handler handler;

        public locationclass(Handler h) {
            this.handler = h;
        }

        @Override
        public void onLocationFound(double[] coords) {
            if ( ActivityCustomWeather.this.isDestroyed()
                    ||  ActivityCustomWeather.this.isFinishing()
                    ||  ActivityCustomWeather.this.isChangingConfigurations()) return;
            // coords[0] is stored as latitude and coords[1] as longitude.
            weather.setLat(coords[0]);
            weather.setLon(coords[1]);
            // Lấy tên địa điểm trên thread riêng
            new Thread(() -> {
                // The place name lookup runs on its own thread, and the empty message then hands
                // control back to the thread that owns the handler.
                String name = OtherUtils.reverseGeocodeName(ActivityCustomWeather.this,  coords[0], coords[1]);
                weather.setName(name);
                handler.sendEmptyMessage(1);
            }).start();
        }

        @Override
        public void onLocationUnavailable() {
            if ( ActivityCustomWeather.this.isDestroyed()
                    ||  ActivityCustomWeather.this.isFinishing()
                    ||  ActivityCustomWeather.this.isChangingConfigurations()) return;
            // đã có dữ liệu thời tiết và toạ độ → vẫn fetch
            if (weather.getCurrent() != null &&
                    (weather.getLat() != 0.0 ||
                    weather.getLon() != 0.0)) {
                // Old data plus a stored position, meaning latitude or longitude is not 0.0, lets
                // the fetch run with the last position; a position of exactly 0.0, 0.0 counts as
                // none.
                fetchWeatherFromServer();
                return;
            }
            // The loading dialog is closed before the failure dialog, whose retry calls
            // requestLocation and whose cancel finishes the activity.
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.cancel();
            }
            new DialogNotification( ActivityCustomWeather.this,
                    R.string.failed,
                    R.string.failedtogetlocation,
                    R.string.retry,
                    new DialogResult() {
                        @Override
                        public void onConfirm() {
                            requestLocation();
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }
                    }).show();
        }
    }

    @SuppressLint("HandlerLeak")
    public final void fetchWeatherFromServer() {
        Handler handlers = new Handler(msg -> {
            if ( ActivityCustomWeather.this.isDestroyed()
                    ||  ActivityCustomWeather.this.isFinishing()
                    ||  ActivityCustomWeather.this.isChangingConfigurations()) return true;
            // The loading dialog is closed on either outcome.
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.cancel();
            }
            if (msg.what == 2) {
                // The new weather replaces the field, is saved through MyShare for the next
                // launch, and is rendered.
                weather = (ItemWeather) msg.obj;
                MyShare. saveWeather(  this, weather);
                refreshPreview();
            } else {
                // On failure, confirm does nothing more and cancel finishes the editor.
                new DialogNotification( ActivityCustomWeather.this, new DialogResult() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                }).show();
            }
            return false;
        });
        new Thread(new WeatherFetchTask(weather.getLat(), weather.getLon(),
                weather.getName(), handlers)).start();
    }

    /**
     * Takes the UCrop result for a background. UCrop.REQUEST_CROP is the code set just before the
     * crop started, and pendingBgIndex is the row tapped earlier.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UCrop delivers its result through startActivityForResult with the request code passed to
        // start, so only that code is matched; a cancelled crop leaves the row as it was.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // pendingBgIndex still points at the row tapped before the picker opened, and that row
            // takes the new file name.
            backgrounds.get(pendingBgIndex).setName(bgImageName);
            bgAdapter.notifyItemChanged(pendingBgIndex);
            saveNonEmptyBackgrounds();
            refreshPreview();
        }
    }

    /**
     * Only rows with a file name are stored. When every row is empty, an empty list is
     * stored.
     */
    public final void saveNonEmptyBackgrounds() {
        // For example, with only rows 0 and 9 named, the widget gets a two-entry list in row
        // order.
        ArrayList<ItemBgWeather> keep = new ArrayList<>();
        for (ItemBgWeather b : backgrounds) {
            if (b.getName() != null && !b.getName().isEmpty()) {
                keep.add(b);
            }
        }
        widget.setArrBgWeather(keep);
    }
    /**
     * Renders the whole widget to a bitmap on the calling thread and hands it to previewImage; the
     * listeners in this class call this after each change to widget.
     */
    public final void refreshPreview() {
        // Vẽ bitmap từ BaseProvider và hiển thị preview
        Bitmap bmp = BaseProvider.renderWidget( this, widget);
        previewImage.setBm(bmp);
    }
    @Override
    public final void onBackPressed() {
        // A confirmed exit in change mode calls finishAffinity, which also finishes the activities
        // below this one in the task; otherwise the normal back behaviour runs. Cancel keeps the
        // editor open.
        new ExitDialog( ActivityCustomWeather.this, new ExitDialog.DialogResult() {
            public void onConfirm() {
                if (changeMode) {
                    finishAffinity();
                } else {
                    ActivityCustomWeather.super.onBackPressed();
                }
            }

            public void onCancel() {
            }
        }).show();
    }
}
