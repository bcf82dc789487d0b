package com.pellelor.aestheticwidgets.Database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface Premiuminterface {

    @Insert
    void insert(PremiumModel premiumModel);

    /**
     * The unlocked row for a style of a widget type, or null while it is locked.
     */
    @Query("SELECT * FROM PremiumModel WHERE style = :style AND type = :type LIMIT 1")
    PremiumModel findByStyleAndType(int style, int type);
}
