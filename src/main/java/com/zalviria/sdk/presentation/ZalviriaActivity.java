/*
 * Hosts presented content in a full-screen activity whose views are changed from outside, mainly
 * through PresentationManager and StateMachine. onCreate takes one of three paths. An intent with
 * data goes to DeepLinkHandler, and an intent with an action reports a notification return to the
 * state machine. A plain intent builds the view tree (overlay, wrapper, container, loading view)
 * and attaches the activity to the manager. The first two paths, and a missing ViewHandler, close
 * the activity at once; the show, set and clear methods throw if called before the tree exists.
 */
package com.zalviria.sdk.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zalviria.sdk.ActionIdentifier;
import com.zalviria.sdk.CheckListManager;
import com.zalviria.sdk.Coordinator;
import com.zalviria.sdk.DeepLinkHandler;
import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.StateMachine;
import com.zalviria.sdk.ViewHandler;
import com.zalviria.sdk.presentation.views.ContainerView;
import com.zalviria.sdk.presentation.views.LoadingView;

public final class ZalviriaActivity extends Activity {
  public BoundsLayoutFactory boundsUtils;
  public RelativeLayout baseView;
  private RelativeLayout containerWrapper;
  public ContainerView containerView;
  private LoadingView loadingView;
  private Content content;
  private Accessory accessory;
  private PresentationBounds contentBounds;
  public StateMachine stateMachine;
  public PresentationManager presentationManager;
  public CheckListManager checkListManager;
  /**
   * Cleared before the deep-link and notification paths call finish, so those exits skip detaching
   * the PresentationManager.
   */
  private boolean notifyOnFinish = true;

  public final PresentationManager getPresentationManager() {
    PresentationManager manager = this.presentationManager;
    if (manager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presentationManager");
    }
    return manager;
  }

  public final void showAccessory(Accessory accessory) {
    Intrinsics.checkParameterIsNotNull(accessory, "accessory");
    this.accessory = accessory;
    // the accessory is laid out relative to the container view (id 71337)
    accessory.getView().setLayoutParams(accessory.getLayoutParams(71337));
    ViewGroup wrapper = this.containerWrapper;
    if (wrapper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("containerWrapper");
    }
    wrapper.addView(accessory.getView());
    View view = this.containerView;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("containerView");
    }
    // Raising the container after adding the accessory keeps the container drawn above the
    // accessory inside the wrapper.
    view.bringToFront();
  }

  public final void showContent(Content content) {
    Intrinsics.checkParameterIsNotNull(content, "content");
    // clearContent removes the previous view and drops the reference without calling dispose on
    // it; disposal happens only in resetViews.
    clearContent();
    this.content = content;
    ViewGroup containerView = this.containerView;
    if (containerView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("containerView");
    }
    containerView.addView(content.getView(), new FrameLayout.LayoutParams(-1, -1));
    // New content starts fully transparent, so it stays invisible until its alpha is raised
    // elsewhere.
    content.getView().setAlpha(0.0F);
    View view = this.containerView;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("containerView");
    }
    view.invalidate();
  }

  public final void setContentBounds(PresentationBounds contentBounds) {
    Intrinsics.checkParameterIsNotNull(contentBounds, "contentBounds");
    this.contentBounds = contentBounds;
    View view = this.containerWrapper;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("containerWrapper");
    }
    BoundsLayoutFactory contentBounds2 = this.boundsUtils;
    if (contentBounds2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("boundsUtils");
    }
    // Both factory calls switch on minBottomPadding, so wrapper and container always get a
    // matching pair: top bar with side view, or centred box with portrait view.
    view.setLayoutParams(contentBounds2.getContainerLayoutParams(contentBounds));
    ViewGroup container = this.containerView;
    if (container == null) {
      Intrinsics.throwUninitializedPropertyAccessException("containerView");
    }
    BoundsLayoutFactory contentBounds3 = this.boundsUtils;
    if (contentBounds3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("boundsUtils");
    }
    container.setLayoutParams(contentBounds3.getContentLayoutParams(contentBounds));
    ContainerView container2 = this.containerView;
    if (container2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("containerView");
    }
    container2.setCornerRadius(contentBounds.getCornerRadius());
  }

  public final StateMachine getStateMachine() {
    StateMachine stateMachine = this.stateMachine;
    if (stateMachine == null) {
      Intrinsics.throwUninitializedPropertyAccessException("stateMachine");
    }
    return stateMachine;
  }

  public final RelativeLayout getBaseView() {
    RelativeLayout relativeLayout = this.baseView;
    if (relativeLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("baseView");
    }
    return relativeLayout;
  }

  public final ContainerView getContainerView() {
    ContainerView containerView = this.containerView;
    if (containerView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("containerView");
    }
    return containerView;
  }

  public final Content getContent() {
    return this.content;
  }

  public final Accessory getAccessory() {
    return this.accessory;
  }

  @Override
  public void finish() {
    // super.finish runs first; the manager is detached only while notifyOnFinish is true, and
    // overridePendingTransition(0, 0) removes the closing animation.
    super.finish();
    if (this.notifyOnFinish) {
      PresentationManager presentationManager = this.presentationManager;
      if (presentationManager == null) {
        Intrinsics.throwUninitializedPropertyAccessException("presentationManager");
      }
      presentationManager.detach();
    }
    this.overridePendingTransition(0, 0);
  }

  public final PresentationBounds getContentBounds() {
    return this.contentBounds;
  }

  public final void clearContent() {
    ViewGroup containerView = this.containerView;
    if (containerView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("containerView");
    }
    containerView.removeAllViews();
    this.content = null;
  }

  public final void removeAccessory() {
    ViewGroup containerWrapper = this.containerWrapper;
    if (containerWrapper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("containerWrapper");
    }
    Accessory accessory = this.accessory;
    // When no accessory is shown, null is passed to removeView; the field is cleared either way.
    containerWrapper.removeView(accessory != null ? accessory.getView() : null);
    this.accessory = null;
  }

  public final void showLoading() {
    LoadingView loadingView = this.loadingView;
    if (loadingView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("loadingView");
    }
    loadingView.setVisibility(View.VISIBLE);
  }

  public final void hideLoading() {
    LoadingView loadingView = this.loadingView;
    if (loadingView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("loadingView");
    }
    loadingView.setVisibility(View.GONE);
  }

  /**
   * Unlike clearContent and removeAccessory, this keeps both views attached and both fields set:
   * content is disposed, the accessory detached, and its layout params fetched again for container
   * id 71337.
   */
  public final void resetViews() {
    Content content = this.content;
    if (content != null) {
      content.dispose();
    }
    Accessory accessory = this.accessory;
    if (accessory != null) {
      if (accessory == null) {
        Intrinsics.throwNpe();
      }
      accessory.detach();
      Accessory accessory2 = this.accessory;
      if (accessory2 == null) {
        Intrinsics.throwNpe();
      }
      View view = accessory2.getView();
      Accessory accessory3 = this.accessory;
      view.setLayoutParams(accessory3 != null ? accessory3.getLayoutParams(71337) : null);
    }
  }

  @Override
  public void onBackPressed() {
    StateMachine stateMachine = this.stateMachine;
    if (stateMachine == null) {
      Intrinsics.throwUninitializedPropertyAccessException("stateMachine");
    }
    // super.onBackPressed is not called, so the back key never closes the activity by itself; the
    // StateMachine decides the outcome.
    stateMachine.handleActionIdentifier(ActionIdentifier.BackButtonPressed);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = this.getIntent();
    Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
    // A data URI takes priority; after DeepLinkHandler returns, control falls through to clear
    // notifyOnFinish and finish.
    if (intent.getData() != null) {
      new DeepLinkHandler().handleDeepLink(this);
    } else {
      ViewHandler handler = Coordinator.Companion.getViewHandler();
      // Without a ViewHandler the activity closes through super.finish, bypassing the overridden
      // finish, so neither detach nor the transition override runs and the rest of onCreate is
      // skipped.
      if (handler == null) {
        super.finish();
        return;
      }

      // presentationManager and stateMachine are read after this call; if either is still unset,
      // its check throws.
      handler.handle(this);

      Intent currentIntent = this.getIntent();
      Intrinsics.checkExpressionValueIsNotNull(currentIntent, "intent");
      // Only an intent without an action builds the UI; any action is handled after this block as
      // a return from a notification.
      if (currentIntent.getAction() == null) {
        RelativeLayout layout = this.baseView = new RelativeLayout(this);
        PresentationManager manager = this.presentationManager;
        if (manager == null) {
          Intrinsics.throwUninitializedPropertyAccessException("presentationManager");
        }

        layout.setBackgroundColor(manager.getPresentationModel().getOverlayColorValue());
        View base = this.baseView;
        if (base == null) {
          Intrinsics.throwUninitializedPropertyAccessException("baseView");
        }

        base.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        base = this.baseView;
        if (base == null) {
          Intrinsics.throwUninitializedPropertyAccessException("baseView");
        }

        base.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            // Taps on the overlay reach the StateMachine only while isPresenting() is false.
            if (!ZalviriaActivity.this.getPresentationManager().isPresenting()) {
              ZalviriaActivity.this.getStateMachine().handleActionIdentifier(ActionIdentifier.OverlayTapped);
            }
          }
        });
        manager = this.presentationManager;
        if (manager == null) {
          Intrinsics.throwUninitializedPropertyAccessException("presentationManager");
        }

        // Without a pending present request the overlay starts transparent and stays invisible
        // until its alpha is raised elsewhere.
        if (!manager.isPresentRequested()) {
          base = this.baseView;
          if (base == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseView");
          }

          base.setAlpha(0.0F);
        }

        RelativeLayout baseLayout = this.baseView;
        if (baseLayout == null) {
          Intrinsics.throwUninitializedPropertyAccessException("baseView");
        }

        this.setContentView(baseLayout);
        (this.containerWrapper = new RelativeLayout(this)).setId(71338);
        View wrapper = this.containerWrapper;
        if (wrapper == null) {
          Intrinsics.throwUninitializedPropertyAccessException("containerWrapper");
        }

        wrapper.setBackgroundColor(0);
        // The wrapper starts centred with WRAP_CONTENT on both axes; setContentBounds later
        // replaces these params.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(13);
        ViewGroup viewGroup = this.baseView;
        if (viewGroup == null) {
          Intrinsics.throwUninitializedPropertyAccessException("baseView");
        }

        RelativeLayout wrapperLayout = this.containerWrapper;
        if (wrapperLayout == null) {
          Intrinsics.throwUninitializedPropertyAccessException("containerWrapper");
        }

        viewGroup.addView(wrapperLayout, layoutParams);
        (this.containerView = new ContainerView(this)).setId(71337);
        manager = this.presentationManager;
        if (manager == null) {
          Intrinsics.throwUninitializedPropertyAccessException("presentationManager");
        }

        ContainerView container;
        // The container's starting visibility and alpha follow the manager's current flag rather
        // than a fixed default.
        if (manager.isContentContainerVisible()) {
          container = this.containerView;
          if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("containerView");
          }

          container.setVisibility(View.VISIBLE);
          container = this.containerView;
          if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("containerView");
          }

          container.setAlpha(1.0F);
        } else {
          container = this.containerView;
          if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("containerView");
          }

          container.setVisibility(View.INVISIBLE);
          container = this.containerView;
          if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("containerView");
          }

          container.setAlpha(0.0F);
        }

        layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.addRule(13);
        ViewGroup wrapperGroup = this.containerWrapper;
        if (wrapperGroup == null) {
          Intrinsics.throwUninitializedPropertyAccessException("containerWrapper");
        }

        container = this.containerView;
        if (container == null) {
          Intrinsics.throwUninitializedPropertyAccessException("containerView");
        }

        wrapperGroup.addView(container, layoutParams);
        (this.loadingView = new LoadingView(this)).setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        View loading = this.loadingView;
        if (loading == null) {
          Intrinsics.throwUninitializedPropertyAccessException("loadingView");
        }

        loading.setVisibility(View.GONE);
        viewGroup = this.baseView;
        if (viewGroup == null) {
          Intrinsics.throwUninitializedPropertyAccessException("baseView");
        }

        LoadingView loadingView = this.loadingView;
        if (loadingView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("loadingView");
        }

        viewGroup.addView(loadingView);

        manager = this.presentationManager;
        if (manager == null) {
          Intrinsics.throwUninitializedPropertyAccessException("presentationManager");
        }

        // attachActivity runs last, once every view the manager may touch exists.
        manager.attachActivity(this);
        return;
      }

      StateMachine stateMachine = this.stateMachine;
      if (stateMachine == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stateMachine");
      }

      // Any intent action reports AppReturnByNotification; the activity then closes without
      // detaching the manager.
      stateMachine.handleActionIdentifier(ActionIdentifier.AppReturnByNotification);
    }

    this.notifyOnFinish = false;

    this.finish();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // The request code and grant results are not inspected; every result only triggers a fresh
    // permission check in CheckListManager.
    Intrinsics.checkParameterIsNotNull(permissions, "permissions");
    Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
    CheckListManager checkListManager = this.checkListManager;
    if (checkListManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("checkListManager");
    }

    checkListManager.refreshPermissionCheck();
  }
}
