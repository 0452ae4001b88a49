// Stand-in for the playerbase player framework (com.kk.taurus.playerbase): one player (MediaPlayer) with
// its player view (getSuperContainer: render and covers), which can be attached to any container.
// Player events go to the receivers and then to the OnPlayerEventListener; the receivers' events go
// to the OnAssistPlayEventHandler.
package com.kk.taurus.playerbase.assist;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kk.taurus.playerbase.config.AppContextAttach;
import com.kk.taurus.playerbase.config.PlayerConfig;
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

public class RelationAssist implements AssistPlay {

    private final Context context;
    private final SuperContainer superContainer;
    private final SysMediaPlayer player;
    private int renderType = IRender.RENDER_TYPE_TEXTURE_VIEW;
    private IRender render;
    private AspectRatio aspectRatio = AspectRatio.AspectRatio_FIT_PARENT;
    private int videoWidth, videoHeight;
    private DataSource dataSource;
    private ReceiverGroup receiverGroup;
    private EventDispatcher dispatcher;
    private OnPlayerEventListener onPlayerEventListener;
    private OnAssistPlayEventHandler eventHandler = new OnAssistPlayEventHandler();
    /** Every plan plays through MediaPlayer here. */
    private int planId = PlayerConfig.getDefaultPlanId();

    public RelationAssist(Context context) {
        this.context = context;
        if (AppContextAttach.getApplicationContext() == null) AppContextAttach.attach(context);
        superContainer = new SuperContainer(context);
        player = new SysMediaPlayer(context, this::onPlayerEvent, this::onErrorEvent);
    }

    /** IRender.RENDER_TYPE_TEXTURE_VIEW (0, the default) or RENDER_TYPE_SURFACE_VIEW (1). */
    public void setRenderType(int renderType) {
        if (render != null && renderType == this.renderType) return;
        this.renderType = renderType;
        IRender old = render;
        player.setSurface(null);
        render = renderType == IRender.RENDER_TYPE_SURFACE_VIEW
                ? new RenderSurfaceView(context) : new RenderTextureView(context);
        render.setVideoSize(videoWidth, videoHeight);
        render.updateAspectRatio(aspectRatio);
        superContainer.setRenderView(render.getRenderView());
        if (old != null) old.release();
        render.setRenderCallback(player::setSurface);
    }

    public IRender getRender() {
        return render;
    }

    public SuperContainer getSuperContainer() {
        return superContainer;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        if (render != null) render.updateAspectRatio(aspectRatio);
    }

    @Override
    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        onPlayerEventListener = listener;
    }

    @Override
    public void setEventAssistHandler(OnAssistPlayEventHandler handler) {
        eventHandler = handler;
    }

    @Override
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

    @Override
    public ReceiverGroup getReceiverGroup() {
        return receiverGroup;
    }

    /** Moves the player view into the container, filling it. */
    @Override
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
        player.open(dataSource, msc);
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void resume() {
        player.resume();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void seekTo(int msc) {
        player.seekTo(msc);
    }

    @Override
    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    @Override
    public boolean switchDecoder(int planId) {
        this.planId = planId;
        return true;
    }

    @Override
    public int getState() {
        return player.getState();
    }

    @Override
    public boolean isInPlaybackState() {
        return player.isInPlaybackState();
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public int getBufferPercentage() {
        return player.getBufferPercentage();
    }

    /** Releases the player and the render and removes the receivers (onReceiverUnBind). */
    @Override
    public void destroy() {
        player.destroy();
        ViewParent parent = superContainer.getParent();
        if (parent != null) ((ViewGroup) parent).removeView(superContainer);
        if (render != null) render.release();
        render = null;
        if (receiverGroup != null) receiverGroup.clearReceivers();
        setReceiverGroup(null);
    }

    private void onPlayerEvent(int eventCode, Bundle bundle) {
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE
                || eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED) {
            videoWidth = bundle.getInt(EventKey.INT_ARG1);
            videoHeight = bundle.getInt(EventKey.INT_ARG2);
            if (render != null) render.setVideoSize(videoWidth, videoHeight);
        }
        int state = player.getState();
        superContainer.setKeepScreenOn(state == STATE_STARTED || state == STATE_PREPARED);
        if (dispatcher != null) dispatcher.dispatchPlayEvent(eventCode, bundle);
        if (onPlayerEventListener != null) onPlayerEventListener.onPlayerEvent(eventCode, bundle);
    }

    private void onErrorEvent(int eventCode, Bundle bundle) {
        superContainer.setKeepScreenOn(false);
        if (dispatcher != null) dispatcher.dispatchErrorEvent(eventCode, bundle);
    }
}
