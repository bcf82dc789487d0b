/*
 * Runs the editor for a photo widget. It reads the widget as JSON from the intent, or starts a new
 * one, and lets the user add, pick or delete photos and set border, rounding, shadow and, for some
 * styles, a mask, redrawing the preview after each change. The photo list is the widget's own
 * list, so adapter edits change the widget directly, while originalPhotos keeps a copy of the
 * names it started with. Adding a photo takes two steps: the picker result starts a UCrop screen
 * that writes to a new file in the photo directory, and onActivityResult appends that file name
 * once the crop succeeds. A name missing from the starting copy counts as new, and its file is
 * deleted when the photo is removed or when the user confirms leaving.
 */
package com.pellelor.aestheticwidgets.activiity.Photo;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.Adapter.Photo.AdapterPhoto;
import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBorder;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.activiity.WidgetHelper;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.databinding.ActivityCustomClockBinding;
import com.pellelor.aestheticwidgets.model.AdapterMask;
import com.pellelor.aestheticwidgets.model.Calender.GetData;
import com.pellelor.aestheticwidgets.model.ExitDialog;
import com.pellelor.aestheticwidgets.model.ItemBorder;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.MaskResult;
import com.pellelor.aestheticwidgets.model.MyImage;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.themestyle.photo.PhotoUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class ActivityCustomPhoto extends InternetConnectionActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * The widget being edited. Each control writes into it and refreshPreview renders it. onCreate
     * sets it from the data_widget extra or creates a fresh instance.
     */
    public ItemRemiWidget widget;
    public AdapterPhoto photoAdapter;
    public ActivityCustomClockBinding binding;
    public AdapterMask maskAdapter;

    /**
     * The view added to layoutPreview that shows the rendered widget bitmap.
     */
    public MyImage previewImage;

    /**
     * The same list object as widget.getArrPhoto(), holding file names relative to the photo
     * directory, so adding or removing a name here changes the widget itself.
     */
    public ArrayList<String> photos;

    /**
     * A separate copy of the names the widget had on opening. A name absent from it marks a photo
     * added in this session.
     */
    public ArrayList<String> originalPhotos;

    /**
     * The file name the current crop writes to, made of the current time in milliseconds plus
     * .jpg. onActivityResult appends it to photos.
     */
    public String imageFileName;


    /**
     * Shows sbRound (the rounding seek bar), its row and buttons only while no mask is set. Any
     * non-null mask list hides them all, even an empty one.
     */
    public final void updateVisibility() {
        int visibility = widget.getArrMask() == null ? View.VISIBLE : View.GONE;
        binding.sbRound.setVisibility(visibility);
        binding.layoutRound.setVisibility(visibility);
        binding.ivRoundMinus.setVisibility(visibility);
        binding.ivRoundPlus.setVisibility(visibility);
    }

    /**
     * Lowers the bar by one, never below 0, then calls the listener directly. This updates and
     * redraws the widget even when clamping leaves the value unchanged, as a minus press at 0
     * does.
     */
    public final void decrementProgress(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        int progress = (int) Math.max(0, seekBar.getProgress() - 1);
        seekBar.setProgress(progress);
        listener.onProgressChanged(seekBar, progress, true);
    }

    /**
     * Raises the bar by one, capped at 100. For example, progress 100 stays 100 and the listener
     * still receives 100.
     */
    public final void incrementProgress(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        int progress = (int) Math.min(100, seekBar.getProgress() + 1);
        seekBar.setProgress(progress);
        listener.onProgressChanged(seekBar, progress, true);
    }

    /**
     * Renders the whole widget through BaseProvider and puts the bitmap into previewImage. Each
     * change handler below ends with this call.
     */
    public final void refreshPreview() {
        previewImage.setBm(BaseProvider.renderWidget(this, widget));
    }

    @Override
    public final void onBackPressed() {
        // Photos added in this session but not part of the saved widget are removed from storage
        ArrayList<String> arrayList = new ArrayList<>();
        // The inner loop adds a name only after running through all originals without a match.
        for (String str : this.photos) {
            Iterator<String> it = this.originalPhotos.iterator();
            while (true) {
                if (!it.hasNext()) {
                    arrayList.add(str);
                    break;
                } else if (str.equals(it.next())) {
                    break;
                }
            }
        }
        // The activity closes, and the new photos are deleted, only on confirm. Cancel leaves the
        // editor open with its photos.
        new ExitDialog(this, new ExitDialog.DialogResult() {
            @Override
            public void onConfirm() {
                    if (arrayList.size() > 0) {
                        // The deletions run on a new thread, and the activity closes right after
                        // starting it without waiting for them.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Iterator it = arrayList.iterator();
                                while (it.hasNext()) {
                                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getPhotoDir(ActivityCustomPhoto.this.getApplicationContext())).append("/"),
                                            (String) it.next());
                                }
                            }
                        }).start();
                    }
                    // Calls the superclass back handling directly, since this override itself only
                    // shows the dialog.
                    ActivityCustomPhoto.super.onBackPressed();
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    public ActivityResultLauncher<Intent> pickImageLauncher;
    /**
     * Set to 11 while the image picker is open and UCrop.REQUEST_CROP while the crop screen is
     * open, which is also the request code that onActivityResult checks.
     */
    public int pendingAction;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Uses the shared clock editor layout. The sections that do not apply to photos are hidden
        // below, and layoutMask is shown again later only for some widgets.
        binding = ActivityCustomClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutClockStyle.setVisibility(View.GONE);
        binding.layoutTextSize.setVisibility(View.GONE);
        binding.layoutDateFormat.setVisibility(View.GONE);
        binding.layoutTimeFormat.setVisibility(View.GONE);
        binding.layoutSubFont.setVisibility(View.GONE);
        binding.layoutSticker.setVisibility(View.GONE);
        binding.layoutSecondHand.setVisibility(View.GONE);
        binding.layoutStroke.setVisibility(View.GONE);
        binding.layoutAlign.setVisibility(View.GONE);
        binding.layoutDateColor.setVisibility(View.GONE);
        binding.layoutBackground.setVisibility(View.GONE);
        binding.layoutTextColor.setVisibility(View.GONE);
        binding.layoutFont.setVisibility(View.GONE);
        binding.layoutBatteryColor.setVisibility(View.GONE);
        binding.layoutMask.setVisibility(View.GONE);

        TopOnAdsHelper.loadNativeAd(this, (FrameLayout) findViewById(R.id.adContainer), getString(R.string.native_splash_complete));

        // The "Change" extra only relabels the add button.
        if (getIntent().getBooleanExtra("Change", false)) {
            binding.tvAddWidget.setText("Change Widget");
        }
        // The buttons share PhotoClickListener and are told apart by the number passed with this
        // activity.
        binding.ivBack.setOnClickListener(new PhotoClickListener(this, 0));
        binding.ivHelp.setOnClickListener(new PhotoClickListener(this, 1));

        // Registered in onCreate, before the activity starts. The callback acts only on an OK
        // result while pendingAction is 11, that is, a picker launched by onAddClick.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (ActivityCustomPhoto.this.pendingAction == 11) {
                            Intent data = result.getData();
                            if (data == null) {
                                OtherUtils.showToast(ActivityCustomPhoto.this.getApplicationContext(), R.string.determining_image);
                                return;
                            }
                            Uri imageUri = data.getData();
                            // Set before UCrop starts so that its request code matches the check
                            // in onActivityResult.
                            ActivityCustomPhoto.this.pendingAction = UCrop.REQUEST_CROP;
                            ActivityCustomPhoto.this.imageFileName = System.currentTimeMillis() + ".jpg";
                            String photoPath = OtherUtils.getPhotoDir(ActivityCustomPhoto.this) + "/" + ActivityCustomPhoto.this.imageFileName;
                            // The crop frame is 320 wide and as tall as PhotoUtils gives for this
                            // widget, and the output is limited to 1500 by 1500 pixels.
                            int height = PhotoUtils.adjustWidthForLayout(320, ActivityCustomPhoto.this.widget);
                            try {
                                File file = new File(photoPath);
                                UCrop.of(imageUri, Uri.fromFile(file)).withAspectRatio(320, height).withMaxResultSize(1500, 1500).start(ActivityCustomPhoto.this, ActivityCustomPhoto.this.pendingAction);
                            } catch (Exception e) {
                                // Fall back to a MediaStore content URI built from the picked item's id
                                Cursor cursor = ActivityCustomPhoto.this.getContentResolver().query(imageUri, new String[]{"_id"}, null, null, null);
                                // If the id lookup finds nothing, the picked image is dropped with
                                // no message.
                                if (cursor == null || !cursor.moveToFirst()) {
                                    if (cursor != null)
                                        cursor.close();
                                    return;
                                }
                                long imageId = cursor.getLong(0);
                                cursor.close();
                                // Builds a content URI for the same image from its id under the
                                // external images collection.
                                Uri imageUri2 = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                                File file2 = new File(photoPath);
                                UCrop.of(imageUri2, Uri.fromFile(file2)).withAspectRatio(320, height).withMaxResultSize(1500, 1500).start(ActivityCustomPhoto.this, ActivityCustomPhoto.this.pendingAction);
                            }
                        }
                    }
                }
        });

        previewImage = new MyImage(this);
        binding.layoutPreview.addView(previewImage);

        // The widget arrives as JSON in data_widget. A missing, empty or unparsable value leaves
        // widget null, and a default widget is created below.
        Intent intent = getIntent();
        if (intent != null) {
            intent.getBooleanExtra("data_widget_change", false);
            String widgetJson = intent.getStringExtra("data_widget");
            if (widgetJson != null) {
                if (!widgetJson.isEmpty()) {
                    try {
                        widget = (ItemRemiWidget) new Gson().fromJson(widgetJson, new TypeToken<ItemRemiWidget>() {
                        }.getType());
                    } catch (Exception e) {
                    }
                }
            }
        }
        if (widget == null) {
            widget = new ItemRemiWidget();
        }

        refreshPreview();

        // The copy is made before photos is pointed at the widget's list, because later adds and
        // deletes change that list in place.
        originalPhotos = new ArrayList<>();
        originalPhotos.addAll(widget.getArrPhoto());
        photos = widget.getArrPhoto();
        // The adapter shows an add item at position 0, so photo index k sits at adapter position k
        // plus one. The callbacks below convert between the two.
        photoAdapter = new AdapterPhoto(getApplicationContext(), photos, new adapterclick());
        binding.rvPhoto.setAdapter(photoAdapter);
        Helpers.setLinearLayout(DEFAULT_INT, binding.rvPhoto);


        // Masks are offered only for style 0 or uniform color widgets. Otherwise layoutMask stays
        // hidden and maskAdapter stays null.
        if (widget.getStyle() == 0 || widget.isUniformColor()) {
            binding.layoutMask.setVisibility(View.VISIBLE);
            maskAdapter = new AdapterMask(new AdapterMask.MaskResult() {
                @Override
                public void onMaskSelected(int index, ArrayList arrayList) {
                    // Storing any mask list makes updateVisibility hide the rounding controls
                    // before the preview is redrawn.
                    widget.setArrMask(arrayList);
                    updateVisibility();
                    refreshPreview();
                }
            });
            binding.rvMask.setAdapter(maskAdapter);
            binding.rvMask.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            GetData.loadMasks(this, new MaskResult() {
                @Override
                public void onMasksLoaded(ArrayList arrayList) {
                    // The mask callback may arrive after the screen has gone, so the adapter is
                    // filled only while the activity is still active.
                    if (!ActivityCustomPhoto.this.isDestroyed() && !ActivityCustomPhoto.this.isFinishing() && !ActivityCustomPhoto.this.isChangingConfigurations()) {
                        maskAdapter.masks.addAll(arrayList);
                        maskAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        Helpers.setLinearLayout(DEFAULT_INT, binding.rvBorder);
        // The border adapter gets the current border's path, or null when none is set. Each
        // selection is stored and previewed.
        binding.rvBorder.setAdapter(new AdapterBorder(this, widget.getItemBorder() != null ? widget.getItemBorder().path : null, new AdapterBorder.BorderResult() {
            @Override
            public void onBorderSelected(ItemBorder itemBorder) {
                widget.setItemBorder(itemBorder);
                refreshPreview();
            }
        }));
        binding.sbBorder.setProgress(widget.getBorder());
        binding.sbBorder.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                widget.setBorder(progress);
                refreshPreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.ivBorderMinus.setOnClickListener(new PhotoClickListener(this, 5));

        binding.ivBorderPlus.setOnClickListener(new PhotoClickListener(this, 6));
        // Rounding is stored as 0 to 50 and shown as 0 to 100, so the bar takes twice the value. A
        // round of 12.5 sets progress 25, and the listener halves it back.
        binding.sbRound.setProgress((int) (widget.getRound() * 100.0f / 50.0f));
        binding.sbRound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                widget.setRound(((progress * 50.0f) / 100.0f));
                refreshPreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.ivRoundMinus.setOnClickListener(new PhotoClickListener(this, 3));
        binding.ivRoundPlus.setOnClickListener(new PhotoClickListener(this, 4));
        binding.sbShadow.setProgress(widget.getShadowValue());
        binding.sbShadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                widget.setShadowValue(progress);
                refreshPreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The shadow bar is dimmed to 0.3 alpha while the switch is off. It stays enabled, and its
        // value is still stored.
        binding.sbShadow.setAlpha(widget.isShadow() == true ? 1.0f : 0.3f);
        binding.swShadow.setChecked(widget.isShadow());
        binding.swShadow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.sbShadow.setAlpha(isChecked == true ? 1.0f : 0.3f);
                ActivityCustomPhoto.this.widget.setShadow(isChecked);
                refreshPreview();
            }
        });
        binding.ivShadowMinus.setOnClickListener(new PhotoClickListener(this, 7));
        binding.ivShadowPlus.setOnClickListener(new PhotoClickListener(this, 8));
        // Runs after the bar listeners are set and hides the rounding controls if the loaded
        // widget already has a mask.
        updateVisibility();
        // The receiver for action_added_widget is registered only on API 26 and up.
        if (Build.VERSION.SDK_INT >= 26) {
            WidgetHelper.registerPhotoReceiver(this, new IntentFilter("action_added_widget"));
        }
        binding.tvAddWidget.setOnClickListener(new PhotoClickListener(this, 2));
    }


    /**
     * Handles taps from the photo adapter, whose positions are shifted by one because of the add
     * item.
     */
    public class adapterclick implements AdapterPhoto.PhotoResult {
        public adapterclick() {
        }

        @Override
        public void onDeleteClick(int i) {
            boolean isNewPhoto = true;
            String photoPath = photos.get(i);
            Iterator<String> it = originalPhotos.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (photoPath.equals(it.next())) {
                    isNewPhoto = false;
                    break;
                }
            }
            if (isNewPhoto) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        OtherUtils.deleteFileInBackground(OtherUtils.getPhotoDir(ActivityCustomPhoto.this) + "/" + photoPath);
                    }
                }).start();
            }
            photos.remove(i);
            // The adapter position is i plus one because of the add item.
            photoAdapter.notifyItemRemoved(i + 1);
            // The rows after it are rebound so their taps report the shifted positions.
            photoAdapter.notifyItemRangeChanged(i + 1, photos.size() - i);
            // Keeps the shown photo steady: with stepPhoto 2, deleting index 1 moves the step to
            // 1, which is still the same photo. Deleting the shown photo moves the step to the one
            // before it. At step 0 it stays 0, which now holds the next photo.
            if (i <= widget.getStepPhoto()) {
                if (widget.getStepPhoto() > 0) {
                    widget.setStepPhoto(widget.getStepPhoto() - 1);
                }
                refreshPreview();
            }
        }

        @Override
        public void onAddClick(int i) {
            if (i == 0) {
                pendingAction = 11;
                OtherUtils.launchImagePicker(pickImageLauncher);
                return;
            }
            widget.setStepPhoto(i - 1);
            refreshPreview();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished crop, under the request code the picker callback starts it with, appends
        // the cropped file name.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            photos.add(imageFileName);
            // After the add, the new photo has index size minus one, so its adapter position is
            // size.
            photoAdapter.notifyItemInserted(photos.size());
            refreshPreview();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (pickImageLauncher != null) {
            pickImageLauncher.unregister();
        }
    }
}
