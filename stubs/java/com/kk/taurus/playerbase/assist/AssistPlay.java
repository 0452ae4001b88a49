// Stand-in for the playerbase player framework (com.kk.taurus.playerbase): a player that can be moved
// between containers, as the event handler sees it.
package com.kk.taurus.playerbase.assist;

import android.view.ViewGroup;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

public interface AssistPlay extends IPlayer {

    void setDataSource(DataSource dataSource);

    /** Opens the data source and plays it from the start. */
    void play();

    void pause();

    void resume();

    void stop();

    void reset();

    /** Opens the data source again and plays it from msc. */
    void rePlay(int msc);

    void seekTo(int msc);

    void setSpeed(float speed);

    boolean switchDecoder(int planId);

    void attachContainer(ViewGroup container);

    void setReceiverGroup(ReceiverGroup receiverGroup);

    ReceiverGroup getReceiverGroup();

    void setOnPlayerEventListener(OnPlayerEventListener listener);

    void setEventAssistHandler(OnAssistPlayEventHandler handler);

    void destroy();
}
