/*
 * Acts as both the widget gallery and the app widget configuration screen. onCreate picks a mode
 * from intent extras: editing a stored widget jumps straight to its editor; otherwise it builds a
 * tabbed ViewPager2 of categories, loads ads and registers a receiver for "action_added_widget".
 * Choosing a style builds an ItemRemiWidget, and openWidgetEditor launches the matching editor
 * after an interstitial. The resultLauncher callback saves the returned widget through MyShare and
 * either returns an app widget id or asks the launcher to pin it. brodcastdata handles the pin
 * broadcast, tying the new id to the static currentWidget.
 */
package com.pellelor.aestheticwidgets.activiity;

import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.Adapter.AdapterMainWidget;
import com.pellelor.aestheticwidgets.Adapter.AdapterPagerWidget;
import com.pellelor.aestheticwidgets.Adapter.Photo.ItemSize;
import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.activiity.Calender.ActivityCustomCalender;
import com.pellelor.aestheticwidgets.activiity.Countdown.ActivityCustomCountDown;
import com.pellelor.aestheticwidgets.activiity.DayCounter.ActivityCustomDayCounter;
import com.pellelor.aestheticwidgets.activiity.Note.ActivityCustomNote;
import com.pellelor.aestheticwidgets.activiity.Photo.ActivityCustomPhoto;
import com.pellelor.aestheticwidgets.activiity.Quotes.ActivityCustomQuotes;
import com.pellelor.aestheticwidgets.activiity.Weather.ActivityCustomWeather;
import com.pellelor.aestheticwidgets.activiity.battery.ActivityCustomBattery;
import com.pellelor.aestheticwidgets.activiity.clock.ActivityCustomClock;
import com.pellelor.aestheticwidgets.activiity.contact.ActivityCustomContact;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.fragment.FragmentWidget;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemPager;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.MyShare;
import com.pellelor.aestheticwidgets.model.OnItemClickMain;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.util.ArrayList;

public class MainActivity extends InternetConnectionActivity implements OnItemClickMain {

    public ViewPager2 viewPager;

    /**
     * Created only in the gallery path of onCreate; the result callback walks its fragments to
     * refresh page adapters.
     */
    public AdapterPagerWidget pagerAdapter;

    /**
     * Static so brodcastdata and its delayed runnable read the same widget that requestPinWidget
     * or onCreate last stored; a newer instance of this activity overwrites it.
     */
    public static ItemRemiWidget currentWidget;
    /**
     * Read from "data_new_widget" only in the gallery path; when true, editor results are returned
     * untouched and the activity finishes.
     */
    public boolean openedForNewWidget = false;
    /**
     * True only when the incoming id matched a stored widget; it also means the receiver was never
     * registered.
     */
    public boolean fromExistingWidget = false;
    /**
     * Copied onto each new ItemRemiWidget; stays 0 in edit mode and when no host id was supplied.
     */
    public int appWidgetId;
    public ActivityResultLauncher resultLauncher;
    public final BroadcastReceiver widgetReceiver = new brodcastdata();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OtherUtils.scheduleMinuteAlarm(this);
// Check if this activity is for editing an existing widget
        Intent intent = getIntent();
        // -2 is the default for an absent extra; any other int is the app widget id of a stored
        // widget to edit, so 37 searches MyShare for idWidget 37.
        int existingWidgetId = intent.getIntExtra("data_widget", -2);

        if (existingWidgetId != -2) {
            // --- EDIT EXISTING WIDGET LOGIC ---
            // Try to find current widget in storage
            ArrayList<ItemRemiWidget> allWidgets = MyShare.loadWidgets(this);
            // Reset first because the static field may still hold a widget from an earlier
            // instance; if nothing matches it stays null and the new-widget branch runs.
            currentWidget = null;
            for (ItemRemiWidget widget : allWidgets) {
                if (widget.getIdWidget() == existingWidgetId) {
                    currentWidget = widget;
                    break;
                }
            }
        }

        if (existingWidgetId != -2 && currentWidget != null) {
            fromExistingWidget = true;
        } else {
            // Configure a new widget
            Bundle extras = intent.getExtras();
            currentWidget = new ItemRemiWidget();
            // Missing extras give 0 and a missing key gives INVALID_APPWIDGET_ID, which is also 0,
            // so a plain launch leaves appWidgetId at 0.
            appWidgetId = extras != null ? extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID) : 0;
            currentWidget.setIdWidget(appWidgetId);
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                // Cancelling first makes a configuring host discard the widget if the user leaves
                // before a result is set.
                setResult(RESULT_CANCELED);
            }
        }

        setContentView(R.layout.activity_main);

        // Registered before the activity starts, as the Activity Result API requires; only
        // RESULT_OK with a non-null intent is handled.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            int resultCode = result.getResultCode();
            Intent data = result.getData();

            if (resultCode == RESULT_OK && data != null) {
                if (openedForNewWidget) {
                    // Opened only to create a new widget: pass the result straight back
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    String json = data.getStringExtra("data_widget");
                    if (json != null && !json.isEmpty()) {
                        try {
                            // The anonymous TypeToken carries ItemRemiWidget's type to Gson;
                            // malformed JSON goes to the catch below.
                            ItemRemiWidget itemRemiWidget = new Gson().fromJson(json, new TypeToken<ItemRemiWidget>() {
                            }.getType());
                            if (itemRemiWidget != null) {
                                if (fromExistingWidget) {
                                    // Update existing widget
                                    ArrayList<ItemRemiWidget> allWidgets = MyShare.loadWidgets(this);
                                    // Remove old version
                                    for (ItemRemiWidget w : allWidgets) {
                                        if (w.getIdWidget() == itemRemiWidget.getIdWidget()) {
                                            // Breaking right after the removal keeps the for-each
                                            // iterator from throwing
                                            // ConcurrentModificationException; re-adding puts the
                                            // edited widget at the list end.
                                            allWidgets.remove(w);
                                            break;
                                        }
                                    }
                                    // Add updated version
                                    allWidgets.add(itemRemiWidget);
                                    MyShare.saveWidgets(this, allWidgets);

                                    // Push update to widget
                                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                                    BaseProvider.pushWidgetBitmap(this, appWidgetManager, itemRemiWidget);
                                    Intent resultValue = new Intent();
                                    // The host reads EXTRA_APPWIDGET_ID from the result to learn
                                    // which widget was configured.
                                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, itemRemiWidget.getIdWidget());
                                    setResult(RESULT_OK, resultValue);
                                    finish();
                                } else if (itemRemiWidget.getIdWidget() != 0) {
                                    // The widget already has an app widget id
                                    ArrayList<ItemRemiWidget> allWidgets = MyShare.loadWidgets(this);
                                    itemRemiWidget.addIdWidget(appWidgetId);
                                    allWidgets.add(itemRemiWidget);
                                    MyShare.saveWidgets(this, allWidgets);

                                    // Manually push fresh bitmap
                                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                                    BaseProvider.pushWidgetBitmap(this, appWidgetManager, itemRemiWidget);

                                    Intent resultValue = new Intent();
                                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, itemRemiWidget.getIdWidget());
                                    setResult(RESULT_OK, resultValue);
                                    finish();
                                } else {
                                    // Only when the editor sets "data_rate_app": each non-null
                                    // page adapter gets the widget's type and style in resIds and
                                    // is redrawn.
                                    if (data.getBooleanExtra("data_rate_app", false)) {
                                        for (FragmentWidget fragmentWidget : pagerAdapter.fragments) {
                                            if (fragmentWidget != null && fragmentWidget.adapter != null) {
                                                AdapterMainWidget adapter = fragmentWidget.adapter;
                                                adapter.resIds[0] = itemRemiWidget.getType();
                                                adapter.resIds[1] = itemRemiWidget.getStyle();
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }

                                    ArrayList<ItemRemiWidget> allWidgets = MyShare.loadWidgets(this);

                                    // Find max ID
                                    int maxId = 0;
                                    // Only a zero id is replaced: stored ids 1, 4 and 2 give 5,
                                    // and an empty list gives 1.
                                    if (itemRemiWidget.getId() == 0) {
                                        for (ItemRemiWidget widget : allWidgets) {
                                            if (widget.getId() > maxId) {
                                                maxId = widget.getId();
                                            }
                                        }
                                        itemRemiWidget.setId(maxId + 1);
                                    }

                                    allWidgets.add(itemRemiWidget);
                                    // Sets currentWidget for the pin broadcast; it may call
                                    // finish, yet the save below still runs since finish only
                                    // schedules closing.
                                    requestPinWidget(itemRemiWidget);
                                    // Save the updated list
                                    MyShare.saveWidgets(this, allWidgets);
                                }
                            }
                        } catch (Exception e) {
                            // Parse, storage or drawing errors are only logged; no result is set
                            // and the activity stays open.
                            Log.d("exception", e.toString());
                        }
                    }
                }
            }
        });

        // Open the editor directly when editing an existing widget
        if (fromExistingWidget) {
            // Edit mode returns here, so no ads, tabs or receiver are set up and
            // openedForNewWidget keeps false.
            OtherUtils.scheduleMinuteAlarm(this);
            openWidgetEditor(currentWidget, true);
            return;
        } else {
            TopOnAdsHelper.loadNativeAd(this, findViewById(R.id.bannerView), getString(R.string.native_color_id));
        }
        TopOnAdsHelper.loadInterstitialAd(this, getString(R.string.interstitialAds_id));
        TopOnAdsHelper.loadRewardedAd(getApplicationContext(), getString(R.string.rewardedAds_Id));
        if (getIntent() != null) {
            openedForNewWidget = getIntent().getBooleanExtra("data_new_widget", false);
            // Leaving the gallery before an editor result arrives therefore reports cancel.
            setResult(RESULT_CANCELED);
        }
        ImageView btnBack = findViewById(R.id.btnBack);

        btnBack.setOnClickListener(c -> onBackPressed());
        // The settings button opens SettingActivity through ClickRouter kind 3.
        findViewById(R.id.btnSetting).setOnClickListener(new ClickRouter(3, this));
        ArrayList<ItemPager> itemPagers = new ArrayList<>();

        // List order is tab order; each entry carries the string resource id shown as that tab's
        // title, independent of the type numbers used in openWidgetEditor.
        itemPagers.add(new ItemPager(R.string.photo));
        itemPagers.add(new ItemPager(R.string.calendar));
        itemPagers.add(new ItemPager(R.string.clock));
        itemPagers.add(new ItemPager(R.string.battery));
        itemPagers.add(new ItemPager(R.string.day_counter));
        itemPagers.add(new ItemPager(R.string.contact));
        itemPagers.add(new ItemPager(R.string.note));
        itemPagers.add(new ItemPager(R.string.quotes));
        itemPagers.add(new ItemPager(R.string.count_down));
        itemPagers.add(new ItemPager(R.string.weather));
        viewPager = findViewById(R.id.myViewPager);
        pagerAdapter = new AdapterPagerWidget(getSupportFragmentManager(), getLifecycle(), itemPagers, this);
        viewPager.setAdapter(pagerAdapter);


// Create the TabLayout and set up the tabs using a TabLayoutMediator
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
// Attach the TabLayout to the ViewPager
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                new MainActivity.CustomTabConfigurationStrategy(this, itemPagers));
        // Attached after the pager has its adapter, since TabLayoutMediator.attach throws when
        // ViewPager2 has none.
        tabLayoutMediator.attach();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and up the receiver is registered as not exported; the pin callback intent
            // built in requestPinWidget names this package.
            registerReceiver(widgetReceiver, new IntentFilter("action_added_widget"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(widgetReceiver, new IntentFilter("action_added_widget"));
        }

    }

    @Override
    public void onDestroy() {
        // Mirrors onCreate, which registers the receiver only outside edit mode; unregistering a
        // receiver never registered throws IllegalArgumentException.
        if (widgetReceiver != null && !fromExistingWidget) {
            unregisterReceiver(widgetReceiver);
        }
        // resultLauncher is set on every create, since registration happens before the edit-mode
        // return.
        resultLauncher.unregister();
        super.onDestroy();
    }

    @Override
    public void onWidgetSelected(ItemMainWidget itemMainWidget) {
        // Widget style clicked
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(itemMainWidget.type);
        widget.setStyle(itemMainWidget.style);
        // appWidgetId is 0 unless a host launched this screen for configuration, and that decides
        // which result branch later handles the widget.
        widget.setIdWidget(appWidgetId);
        // isPremium travels to the editor as the "data_is_pro" flag.
        openWidgetEditor(widget, itemMainWidget.isPremium);
    }

    @Override
    public void onSizeSelected(ItemSize size) {
        // Photo widget size clicked
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(3);
        // Photo widgets use type 3 with style -1, and the chosen width and height are stored
        // through setColorPair.
        widget.setStyle(-1);
        widget.setColorPair(size.width, size.height);
        widget.setIdWidget(appWidgetId);

        openWidgetEditor(widget, false);
    }

    /**
     * Receives the "action_added_widget" broadcast that requestPinWidget asks the launcher to send
     * once pinning completes.
     */
    public class brodcastdata extends BroadcastReceiver {

        // Outer activity, used by the delayed widget update
        final MainActivity activity = MainActivity.this;

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // 0 is treated as no id, and the broadcast is then ignored.
            int appWidgetId = extras != null ? extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) : 0;

            if (appWidgetId != 0) {
                MainActivity.currentWidget.setIdWidget(appWidgetId);
                MainActivity.currentWidget.addIdWidget(appWidgetId);
                MainActivity activity = MainActivity.this;
                ArrayList<ItemRemiWidget> allWidgets = MyShare.loadWidgets(activity);

                // Remove old version of same ID to avoid duplicates
                for (ItemRemiWidget w : allWidgets) {
                    // Matches on the local id, not idWidget: the result callback already saved
                    // this widget with idWidget 0, so entry 5 is replaced by entry 5 carrying app
                    // widget id 37 rather than stored twice.
                    if (MainActivity.currentWidget.getId() == w.getId()) {
                        allWidgets.remove(w);
                        break;
                    }
                }
                allWidgets.add(MainActivity.currentWidget);
                // Save the updated list
                MyShare.saveWidgets(activity, allWidgets);

                // The redraw and finish run 500 ms later on the Looper of the thread that called
                // onReceive, after the list is saved.
                Runnable myRunnable = () -> {
                    AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(MainActivity.this);
                    BaseProvider.pushWidgetBitmap(MainActivity.this, appWidgetManager1, MainActivity.currentWidget);
                    finish();
                };
                new Handler().postDelayed(myRunnable, 500);
            }
        }
    }

    public void requestPinWidget( ItemRemiWidget widget) {
        // Stored statically first so brodcastdata finds the widget when the pin broadcast arrives.
        currentWidget = widget;
        // Pinning needs API 26 and a launcher that supports it; otherwise, or when the request is
        // refused, the help screen opens and the activity finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager mAppWidgetManager = this.getSystemService(AppWidgetManager.class);
            ComponentName myProvider = new ComponentName(this, BaseProvider.class);
            boolean isRequestPinAppWidgetSupported = mAppWidgetManager.isRequestPinAppWidgetSupported();
            if (isRequestPinAppWidgetSupported) {
                Intent intent = new Intent();
                intent.setAction("action_added_widget");
                intent.setPackage(getPackageName());
                // FLAG_MUTABLE lets the system add EXTRA_APPWIDGET_ID to the callback intent,
                // which brodcastdata reads.
                PendingIntent successCallback = PendingIntent.getBroadcast( this,0, intent,PendingIntent.FLAG_MUTABLE);
                boolean successfullyRequested = WidgetHelper.requestPinWidget(mAppWidgetManager, myProvider, successCallback);
                // On success the activity simply waits for the broadcast to finish it.
                if (successfullyRequested) {

                } else {
                    openHelpAndFinish();
                }
            } else {
                openHelpAndFinish();
            }
        } else {
            openHelpAndFinish();
        }
    }

    public void openWidgetEditor(ItemRemiWidget widget, boolean isPro) {
        // The editor opens only from onAdProceed, so nothing launches if the ad helper never calls
        // it.
        TopOnAdsHelper.showInterstitialAd(this, getString(R.string.interstitialAds_id), new TopOnAdsHelper.AdCallback() {
            @Override
            public void onAdProceed() {
                Intent intent = new Intent();
                intent.putExtra("data_widget", new Gson().toJson(widget));
                intent.putExtra("data_is_pro", isPro);
                intent.putExtra("Change", fromExistingWidget);
                // Types 1 to 10 each map to one editor; any other type leaves the intent without a
                // target class.
                switch (widget.getType()) {
                    case 2:
                        intent.setClass(MainActivity.this, ActivityCustomClock.class);
                        break;
                    case 4:
                        intent.setClass(MainActivity.this, ActivityCustomCalender.class);
                        break;
                    case 7:
                        intent.setClass(MainActivity.this, ActivityCustomContact.class);
                        break;
                    case 6:
                        intent.setClass(MainActivity.this, ActivityCustomBattery.class);
                        break;
                    case 1:
                        intent.setClass(MainActivity.this, ActivityCustomWeather.class);
                        break;
                    case 5:
                        intent.setClass(MainActivity.this, ActivityCustomNote.class);
                        break;
                    case 9:
                        intent.setClass(MainActivity.this, ActivityCustomQuotes.class);
                        break;
                    case 8:
                        intent.setClass(MainActivity.this, ActivityCustomCountDown.class);
                        break;
                    case 10:
                        intent.setClass(MainActivity.this, ActivityCustomDayCounter.class);
                        break;
                    case 3:
                        intent.setClass(MainActivity.this, ActivityCustomPhoto.class);
                        break;
                }
                // The editor's result comes back to the callback registered in onCreate.
                resultLauncher.launch(intent);
            }
        }, TopOnAdsHelper.interstitialAd);
    }

    public void openHelpAndFinish() {
        startActivity(new Intent(this, HelpActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly: super is not called, and a bottom exit dialog is
        // shown instead.
        Dialog dialog = new Dialog(this);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.excitpopup);

        // Set dialog position and size
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        layoutParams.x = 0;
        layoutParams.y = 0;
        // Makes the dialog span the full display width.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.alpha = 1.0f;
        dialogWindow.setAttributes(layoutParams);

        // Non-cancelable, so only the dismiss button closes the dialog and only the exit button
        // finishes the activity.
        dialog.setCancelable(false);
        dialog.show();

        // Ads load in the dialog
            RelativeLayout nativeAdContainer = dialog.findViewById(2131362603);
            ImageView nativeAdIconView = dialog.findViewById(R.id.ivAppIcon);
            TopOnAdsHelper.showDialogNativeAd(this, nativeAdContainer, nativeAdIconView);

        // Dismiss button
        dialog.findViewById(R.id.simple).setOnClickListener(v -> dialog.dismiss());

        // Exit button
        dialog.findViewById(R.id.middle_btn).setOnClickListener(v -> finish());
    }

    @Override
    public void onPause() {
        super.onPause();
        System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        System.currentTimeMillis();
    }

    /**
     * Titles each tab from the ItemPager at its position, whose position field holds a string
     * resource id.
     */
    public class CustomTabConfigurationStrategy implements TabLayoutMediator.TabConfigurationStrategy {

        private final MainActivity activity;
        ArrayList<ItemPager> items;

        CustomTabConfigurationStrategy(MainActivity activity, ArrayList<ItemPager> items) {
            this.activity = activity;
            this.items = items;
        }
        @Override
        public void onConfigureTab(TabLayout.Tab tab, int position) {
            ItemPager item = items.get(position);
            int pos = item.position;
            View parentView = tab.parent;
            // A tab without a parent view has no Resources to read its title from, so it is
            // rejected.
            if (parentView == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            } else {
                CharSequence text = parentView.getResources().getText(pos);
                // An existing content description is kept; only an empty one is filled with the
                // title.
                if (TextUtils.isEmpty(tab.getContentDescription()) && !TextUtils.isEmpty(text)) {
                    tab.view.setContentDescription(text);
                }
                // setText also redraws the tab view.
                tab.setText(text);
            }
        }

    }
}
