/*
 * Runs as a started service that puts two overlay windows over other apps: a full-screen popup of
 * shortcut buttons and a small assistive-touch view at the left edge. onCreate adds both windows
 * and hands this service to each listener class from app.control. onConfigurationChanged keeps the
 * assistive view on screen after rotation, snapToEdge picks a slide timer, and
 * hidePopupAndShowTouch hides the popup and then shows the touch image again. onDestroy removes
 * both windows and nulls the static fields, which stay null until onCreate runs again.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.control.FloatingWidgetClickListener;
import app.control.PopupClickListener;
import app.control.RootTouchListener;
import app.control.SettingClickListener;
import app.control.CameraClickListener;
import app.control.InstagramClickListener;
import app.control.FacebookClickListener;
import app.control.MessengerClickListener;
import app.control.SlideInTimer;
import app.control.SlideOutTimer;

public class New_iLauncher_FloatingWidgetService extends Service implements View.OnClickListener {

    /**
     * These views are static, so they are held outside the service object until onDestroy sets
     * them to null.
     */
    @SuppressLint("StaticFieldLeak")
    public static View assistiveView;
    @SuppressLint("StaticFieldLeak")
    public static ImageView assistiveTouchImage;
    @SuppressLint("StaticFieldLeak")
    public static View popupView;
    public static WindowManager windowManager;

    /**
     * popupWindowManager and windowManager are both filled from the same WINDOW_SERVICE lookup.
     * One adds and removes the popup, the other the assistive view.
     */
    public static WindowManager popupWindowManager;
    /**
     * screenSize is refreshed in onCreate and onConfigurationChanged, and snapToEdge reads it.
     */
    public Point screenSize = new Point();
    public GestureDetector gestureDetector;
    public WindowManager.LayoutParams assistiveLayoutParams;
    public WindowManager.LayoutParams popupLayoutParams;
    public int initialX;
    public int initialY;
    public int touchX;
    public int touchY;
    public int snapOffset = 0;
    public boolean dragging = false;

    public LinearLayout homeButton;
    public LinearLayout instagramButton;
    public LinearLayout facebookButton;
    public LinearLayout messengerButton;
    public LinearLayout cameraButton;
    public LinearLayout settingButton;
    public RelativeLayout rootContainer;
    public RelativeLayout popupRoot;
    public int popupLayoutType;
    public int assistiveLayoutType;

    /**
     * Returning null means the service cannot be bound and runs only when started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The size is read first, so every check below uses the new orientation's width and
        // height.
        windowManager.getDefaultDisplay().getSize(screenSize);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) assistiveView.getLayoutParams();
        int orientation = newConfig.orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The view's bottom plus a 25 dp margin must fit on screen. For example, with a height
            // of 1080, a view of 150 and a margin of 69: y 900 gives 1119 > 1080, so y becomes
            // 861.
            if (params.y + (assistiveView.getHeight() + getMarginPx()) > screenSize.y) {
                params.y = screenSize.y - (assistiveView.getHeight() + getMarginPx());
                windowManager.updateViewLayout(assistiveView, params);
            }
            // x 0 is the left edge and is left alone. Any other x inside the width triggers a
            // snap.
            if (params.x != 0 && params.x < screenSize.x) {
                snapToEdge(screenSize.x);
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait, only an x past the new width triggers a snap.
            if (params.x > screenSize.x) {
                snapToEdge(screenSize.x);
            }
        }
    }

    /**
     * The width passed in is compared with half the current screen width. When it is called with
     * screenSize.x, for example 1080 against 540, the test is false, so SlideInTimer is chosen for
     * any positive width. Both timers get 500L, 5L and the width.
     */
    public void snapToEdge(int screenWidth) {
        if (screenWidth <= screenSize.x / 2) {
            new SlideOutTimer(this, 500L, 5L, screenWidth).start();
        } else {
            new SlideInTimer(this, 500L, 5L, screenWidth).start();
        }
    }


    @Override
    @SuppressLint("WrongConstant")
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        popupWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(screenSize);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        popupView = layoutInflater.inflate(R.layout.new_ilauncher_assistive_popup, null);

        // Below Android O, TYPE_SYSTEM_ERROR is used. From O on, apps may only add overlays as
        // TYPE_APPLICATION_OVERLAY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            popupLayoutType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else {
            popupLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // FLAG_NOT_FOCUSABLE leaves key input to the app underneath. TRANSLUCENT lets the popup's
        // transparent parts show what lies beneath.
        popupLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, popupLayoutType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        popupLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        popupLayoutParams.x = 0;
        popupLayoutParams.y = 0;


        popupRoot = popupView.findViewById(R.id.popup);
        homeButton = popupView.findViewById(R.id.btnHome);
        instagramButton = popupView.findViewById(R.id.instagram);
        facebookButton = popupView.findViewById(R.id.facebook);
        messengerButton = popupView.findViewById(R.id.messenger);
        cameraButton = popupView.findViewById(R.id.camera);
        settingButton = popupView.findViewById(R.id.setting);


        // If adding the popup throws, it is retried once as TYPE_PHONE with the same size and
        // flags. A second failure propagates out of onCreate.
        try {
            popupWindowManager.addView(popupView, popupLayoutParams);
        } catch (Exception e) {
            popupLayoutType = WindowManager.LayoutParams.TYPE_PHONE;
            popupLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, popupLayoutType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            popupWindowManager.addView(popupView, popupLayoutParams);
        }


        assistiveView = layoutInflater.inflate(R.layout.new_ilauncher_assistive_layout, null);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            assistiveLayoutType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else {
            assistiveLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        assistiveLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, assistiveLayoutType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        assistiveLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        assistiveLayoutParams.x = 0;
        // The assistive view starts flush with the left edge, 500 px down from the top.
        assistiveLayoutParams.y = 500;


        rootContainer = assistiveView.findViewById(R.id.root_container);
        assistiveTouchImage = assistiveView.findViewById(R.id.assistive_touch);

        windowManager.addView(assistiveView, assistiveLayoutParams);

        gestureDetector = new GestureDetector(this, new SingleTapListener());
        rootContainer.setVisibility(View.VISIBLE);

        homeButton.setOnClickListener(new FloatingWidgetClickListener(New_iLauncher_FloatingWidgetService.this));
        settingButton.setOnClickListener(new SettingClickListener(New_iLauncher_FloatingWidgetService.this));
        cameraButton.setOnClickListener(new CameraClickListener(New_iLauncher_FloatingWidgetService.this));
        instagramButton.setOnClickListener(new InstagramClickListener(New_iLauncher_FloatingWidgetService.this));
        facebookButton.setOnClickListener(new FacebookClickListener(New_iLauncher_FloatingWidgetService.this));
        messengerButton.setOnClickListener(new MessengerClickListener(New_iLauncher_FloatingWidgetService.this));
        popupRoot.setOnClickListener(new PopupClickListener(New_iLauncher_FloatingWidgetService.this));
        // Dragging and tapping of the assistive view are handled by RootTouchListener, which gets
        // this service.
        rootContainer.setOnTouchListener(new RootTouchListener(New_iLauncher_FloatingWidgetService.this));

    }

    /**
     * Converts 25 dp to pixels and rounds up. For example, a density of 2.75 gives 68.75, which
     * becomes 69.
     */
    public int getMarginPx() {
        Context context = getApplicationContext();
        Resources resources = context.getResources();
        float px = 25 * resources.getDisplayMetrics().density;
        return (int) Math.ceil(px);
    }

    @SuppressLint("WrongConstant")
    public void hidePopupAndShowTouch() {
        popupRoot.setVisibility(View.GONE);
        // The no-argument Handler posts to the looper of the calling thread, so this must be
        // called from a thread that has one, such as the main thread. The image returns 100 ms
        // after the popup is hidden.
        new Handler().postDelayed(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                assistiveTouchImage.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both windows go with the service, and a cleared image lets the next Assistive tap start
        // it again.
        popupWindowManager.removeView(popupView);
        windowManager.removeView(assistiveView);
        assistiveView = popupView = assistiveTouchImage = null;
        windowManager = popupWindowManager = null;
    }

    @Override
    public void onClick(View view) {
        Log.d("hey", "ddddddddd");
    }

    /**
     * onSingleTapUp returns true to report each single tap as handled.
     */
    public class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

}
