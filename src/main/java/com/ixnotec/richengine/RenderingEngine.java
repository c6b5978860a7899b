package com.ixnotec.richengine;

import android.content.Context;
import android.view.ViewGroup;

import com.ixnotec.richengine.render.DynamicView;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.ErrorStateHandler;
import com.ixnotec.richengine.render.util.TransitionHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.store.ConstantStore;
import com.ixnotec.richengine.store.NodeStore;
import com.ixnotec.richengine.store.StoreFactory;
import com.ixnotec.richengine.store.nodestore.Node;

/**
 * Runs one guide: holds its views (nodes), constants and description, draws the current view into
 * a container, and owns the handlers that its controls' events go to.
 */
public class RenderingEngine {
    private final TransitionHandler transitionHandler;
    private final VisibilityHandler visibilityHandler = new VisibilityHandler();
    private final EnableStateHandler enableStateHandler = new EnableStateHandler();
    private final ErrorStateHandler errorStateHandler = new ErrorStateHandler();
    private final NodeStore nodeStore = (NodeStore) StoreFactory.getStoreInstanceFromFactory(StoreFactory.Type.NS);
    private ConstantStore constantStore = (ConstantStore) StoreFactory.getStoreInstanceFromFactory(StoreFactory.Type.CS);
    private final GuideInfo info = new GuideInfo();
    private Context context;
    private ViewGroup container;
    private String currentNode;

    public RenderingEngine(TransitionHandler transitionHandler) {
        this.transitionHandler = transitionHandler;
        transitionHandler.setEngine(this);
    }

    /**
     * Draws the current view, at first the guide's initial one (else its first), into the
     * container.
     */
    public void initRendering(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        if (currentNode == null) {
            currentNode = info.getInitialState();
            if (currentNode == null && !nodeStore.getNodes().isEmpty()) {
                currentNode = nodeStore.getNodes().keySet().iterator().next();
            }
        }
        render();
    }

    /**
     * Draws the named view in place of the current one.
     *
     * @param screen the view to show
     * @param modal  the answer that led to it, if any
     */
    public void renderViewByName(String screen, String modal) {
        String previous = currentNode;
        currentNode = screen;
        if (container != null) {
            container.removeAllViews();
        }
        if (GuideEventsService.eventParams != null) {
            GuideEventsService.customerResponded(info.getName(), previous, modal, previous, screen, info);
        }
        render();
    }

    private void render() {
        Node node = (Node) nodeStore.getFromStore(currentNode);
        if (context != null && container != null && node != null) {
            DynamicView.createView(context, node, container);
        }
    }

    public String currentNode() {
        return currentNode;
    }

    /**
     * The customer acted on the guide; the view is locked when the guide says so.
     */
    public void onSubmit() {
        info.setCustomerAction(true);
        if (container != null && Boolean.TRUE.equals(info.getLockView())) {
            container.setEnabled(false);
        }
    }

    /**
     * The guide is over: reports its end, whether it led to the chat (a control's event engaged
     * it) and whether it was completed.
     */
    public void setGuideStateEnded(String answer, boolean isControlEvent, boolean intentSupported) {
        if (GuideEventsService.eventParams != null) {
            GuideEventsService.automatonEnded(currentNode, info.getName(), answer, isControlEvent, intentSupported, info);
        }
    }

    public void clear() {
        visibilityHandler.clear();
        enableStateHandler.clear();
        errorStateHandler.clear();
        transitionHandler.clear();
        container = null;
        context = null;
    }

    public GuideInfo getInfo() {
        return info;
    }

    public NodeStore getNodeStore() {
        return nodeStore;
    }

    public ConstantStore getConstantStore() {
        return constantStore;
    }

    public void setConstantStore(ConstantStore constantStore) {
        this.constantStore = constantStore;
    }

    public TransitionHandler getTransitionHandler() {
        return transitionHandler;
    }

    public VisibilityHandler getVisibilityHandler() {
        return visibilityHandler;
    }

    public EnableStateHandler getEnableStateHandler() {
        return enableStateHandler;
    }

    public ErrorStateHandler getErrorStateHandler() {
        return errorStateHandler;
    }
}
