package com.pellelor.aestheticwidgets.Database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One unlocked premium style: a row (type, style) unlocks that style of that widget type.
 */
@Entity
public class PremiumModel {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public int type;
    public int style;
}
