// Stand-in for PlayerBase (player framework): one player (MediaPlayer) with its player view
// (getSuperContainer: render and covers), which can be attached to any container. Player events go to the
// receivers and then to the OnPlayerEventListener; the receivers' events go to the OnAssistPlayEventHandler.
package com.kk.taurus.playerbase.assist;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kk.taurus.playerbase.config.AppContextAttach;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventDispatcher;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.SysMediaPlayer;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.render.AspectRatio;
import com.kk.taurus.playerbase.render.IRender;
import com.kk.taurus.playerbase.render.RenderSurfaceView;
import com.kk.taurus.playerbase.render.RenderTextureView;
import com.kk.taurus.playerbase.widget.SuperContainer;

/**
 * Here the assist is itself the MediaPlayer-backed decoder. In PlayerBase, RelationAssist instead
 * holds a separate player object that it can swap by decoder plan.
 */
public class RelationAssist extends SysMediaPlayer implements AssistPlay {

    private final Context context;
    private final SuperContainer superContainer;
    private int renderType = IRender.RENDER_TYPE_TEXTURE_VIEW;
    private IRender render;
    private DataSource dataSource;
    private ReceiverGroup receiverGroup;
    private EventDispatcher dispatcher;
    private OnPlayerEventListener onPlayerEventListener;
    private OnAssistPlayEventHandler eventHandler = new OnAssistPlayEventHandler();

    public RelationAssist(Context context) {
        super(context);
        this.context = context;
        if (AppContextAttach.getApplicationContext() == null) AppContextAttach.attach(context);
        superContainer = new SuperContainer(context);
    }

    /** IRender.RENDER_TYPE_TEXTURE_VIEW (0, the default) or RENDER_TYPE_SURFACE_VIEW (1). */
    public void setRenderType(int renderType) {
        if (render != null && renderType == this.renderType) return;
        this.renderType = renderType;
        IRender old = render;
        setSurface(null);
        render = renderType == IRender.RENDER_TYPE_SURFACE_VIEW
                ? new RenderSurfaceView(context) : new RenderTextureView(context);
        superContainer.setRenderView(render.getRenderView());
        if (old != null) old.release();
        render.setRenderCallback(this::setSurface);
    }

    public IRender getRender() {
        return render;
    }

    public SuperContainer getSuperContainer() {
        return superContainer;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        superContainer.setAspectRatio(aspectRatio);
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        onPlayerEventListener = listener;
    }

    public void setEventAssistHandler(OnAssistPlayEventHandler handler) {
        eventHandler = handler;
    }

    public void setReceiverGroup(ReceiverGroup group) {
        if (receiverGroup != null) {
            receiverGroup.setOnReceiverEventListener(null);
            receiverGroup.setPlayer(null);
        }
        receiverGroup = group;
        dispatcher = group != null ? new EventDispatcher(group) : null;
        if (group != null) {
            group.setPlayer(this);
            group.setOnReceiverEventListener((eventCode, bundle) -> {
                if (eventHandler != null) eventHandler.onAssistHandle(this, eventCode, bundle);
            });
        }
        superContainer.setReceiverGroup(group);
    }

    public ReceiverGroup getReceiverGroup() {
        return receiverGroup;
    }

    /** Moves the player view into the container, filling it. */
    public void attachContainer(ViewGroup container) {
        if (render == null) setRenderType(renderType);
        ViewParent parent = superContainer.getParent();
        if (parent == container) return;
        if (parent != null) ((ViewGroup) parent).removeView(superContainer);
        container.addView(superContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void play() {
        rePlay(0);
    }

    @Override
    public void rePlay(int msc) {
        if (dataSource == null) return;
        if (render == null) setRenderType(renderType);
        open(dataSource, msc);
    }

    /** Every decoder plan plays through MediaPlayer here. */
    public void switchDecoder(int planId) {
    }

    /** Releases the player and the render and removes the receivers (onReceiverUnBind). */
    @Override
    public void destroy() {
        super.destroy();
        ViewParent parent = superContainer.getParent();
        if (parent != null) ((ViewGroup) parent).removeView(superContainer);
        if (render != null) render.release();
        render = null;
        if (receiverGroup != null) receiverGroup.clearReceivers();
        setReceiverGroup(null);
    }

    @Override
    protected void onPlayerEvent(int eventCode, Bundle bundle) {
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE
                || eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED) {
            superContainer.setVideoSize(bundle.getInt(EventKey.INT_ARG1), bundle.getInt(EventKey.INT_ARG2));
        }
        superContainer.setKeepScreenOn(getState() == STATE_STARTED || getState() == STATE_PREPARED);
        if (dispatcher != null) dispatcher.dispatchPlayEvent(eventCode, bundle);
        if (onPlayerEventListener != null) onPlayerEventListener.onPlayerEvent(eventCode, bundle);
    }

    @Override
    protected void onErrorEvent(int eventCode, Bundle bundle) {
        superContainer.setKeepScreenOn(false);
        if (dispatcher != null) dispatcher.dispatchErrorEvent(eventCode, bundle);
    }
}
