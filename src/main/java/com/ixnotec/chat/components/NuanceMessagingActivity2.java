package com.ixnotec.chat.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.ixnotec.NuanceBroadcastManager;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.persistence.ChatData;

/**
 * The branded chat screen: hosts the messaging fragment with the launch parameters of its intent,
 * and follows the SDK's broadcasts to retitle, finish or start another screen for a result.
 */
public class NuanceMessagingActivity2 extends AppCompatActivity
        implements NuanceMessagingFragment.NuanceMessagingFragmentActionListener, NuanceMessagingFragment.TitleUpdateListener {
    static final String LAUNCH_NEW_ACTIVITY = "com.ixnotec.chat.components.LAUNCH_NEW_ACTIVITY";
    static final String CLASS_NAME = "com.ixnotec.chat.components.CLASS_NAME";
    static final String REQUEST_CODE = "com.ixnotec.chat.components.REQUEST_CODE";

    private NuanceMessagingFragment fragment;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "TitleUpdate":
                    updateTitle(intent.getStringExtra("title"));
                    break;
                case "LogoUpdate":
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setLogo(intent.getIntExtra("id", 0));
                        getSupportActionBar().setDisplayUseLogoEnabled(true);
                    }
                    break;
                case "Finish_NuanceMessagingActivity":
                    finish();
                    break;
                case LAUNCH_NEW_ACTIVITY:
                    Intent launch = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                    if (launch == null) {
                        launch = new Intent();
                    }
                    launch.setClassName(NuanceMessagingActivity2.this, intent.getStringExtra(CLASS_NAME));
                    startActivityForResult(launch, intent.getIntExtra(REQUEST_CODE, 0));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The chat keeps the app's theme for it when that is an AppCompat one.
        TypedArray theme = obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        if (!theme.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar)) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar);
        }
        theme.recycle();
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        String title = ChatData.getPersistedData(NuanMessaging.NUANCE_MESSAGING_TITLE);
        if (title != null) {
            setTitle(title);
        }
        fragment = (NuanceMessagingFragment) getSupportFragmentManager().findFragmentByTag(NuanceMessagingFragment.TAG);
        if (fragment == null) {
            fragment = NuanceMessagingFragment.getInstance(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), fragment, NuanceMessagingFragment.TAG)
                    .commit();
        }
        fragment.setNuanceMessagingFragmentActionListener(this);
        fragment.setTitleUpdateListener(this);
        NuanMessaging.getInstance().setNuanceActivityReference(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("TitleUpdate");
        filter.addAction("LogoUpdate");
        filter.addAction("Finish_NuanceMessagingActivity");
        filter.addAction(LAUNCH_NEW_ACTIVITY);
        NuanceBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                fragment.onBackPressed();
            }
        });
    }

    public NuanceMessagingFragment getNuanceMessagingFragment() {
        return fragment;
    }

    @Override
    protected void onDestroy() {
        NuanceBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NuanMessaging.getInstance().broadcastActivityResultListeners(requestCode, resultCode, data);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void refreshMenu() {
        invalidateOptionsMenu();
    }

    @Override
    public void updateTitle(String title) {
        setTitle(title);
    }
}
