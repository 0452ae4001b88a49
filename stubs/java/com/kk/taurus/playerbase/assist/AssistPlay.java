// Stand-in for PlayerBase (player framework): the player as the event handler drives it.
package com.kk.taurus.playerbase.assist;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.player.IPlayer;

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

    void destroy();
}
