/*
 * Holds an air conditioner's state: power, mode, target temperature, fan speed and airflow
 * direction, stored as plain ints and a boolean and serialized by fastjson and Gson under the same
 * readable names. addTemp and subTemp step the temperature by one inside the 16 to 30 range and
 * report whether they moved it, while the plain setters store whatever value they are given.
 */
package com.zy.core.coreremote.info.status;

import androidx.annotation.IntRange;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import devicestatus.Status;

public class AirStatus implements Status {
    public static final int TEMP_MAX = 30;
    public static final int TEMP_MIN = 16;
    /**
     * {@link AirStatus#mMode}
     */
    public static final int MODE_AUTO = 0;
    public static final int MODE_COLD = 1;
    public static final int MODE_DRY = 2;
    public static final int MODE_WIND = 3;
    public static final int MODE_HEAT = 4;
    /**
     * {@link AirStatus#mWindSpeed}
     */
    public static final int WIND_SPEED_AUTO = 0;
    public static final int WIND_SPEED_1 = 1;
    public static final int WIND_SPEED_2 = 2;
    public static final int WIND_SPEED_3 = 3;
    /**
     * {@link AirStatus#mWind}
     */
    public static final int WIND_AUTO = 0;
    public static final int WIND_TOP = 1;
    public static final int WIND_BOTTOM = 2;
    public static final int WIND_LEFT = 3;
    public static final int WIND_RIGHT = 4;
    public static final String RTYPE_POWER = "1";
    public static final String RTYPE_X = "2";
    public static final String RTYPE_NONE = "3";
    @JSONField(name = "power")
    @SerializedName("power")
    private boolean mPower;
    @JSONField(name = "mode")
    @SerializedName("mode")
    @IntRange(from = MODE_AUTO, to = MODE_HEAT)
    private int mMode = 3;
    @JSONField(name = "temp")
    @SerializedName("temp")
    @IntRange(from = TEMP_MIN, to = TEMP_MAX)
    private int mTemp = 27;
    @JSONField(name = "windSpeed")
    @SerializedName("windSpeed")
    @IntRange(from = WIND_SPEED_AUTO, to = WIND_SPEED_3)
    private int mWindSpeed = WIND_SPEED_AUTO;
    @JSONField(name = "wind")
    @SerializedName("wind")
    @IntRange(from = WIND_AUTO, to = WIND_RIGHT)
    private int mWind = WIND_AUTO;

    /**
     * Returns false and leaves the value at the ceiling: 29 becomes 30 with true, and a further
     * call at 30 returns false.
     */
    public boolean addTemp() {
        if (mTemp < TEMP_MAX) {
            setTemp(mTemp + 1);
            return true;
        }
        return false;
    }

    @JSONField(name = "mode")
    public int getMode() {
        return mMode;
    }

    @JSONField(name = "temp")
    public int getTemp() {
        return mTemp;
    }

    /**
     * Offset from the minimum, so 0 to 14 while the temperature stays in bounds; the default 27
     * gives 11.
     */
    public int getTempPar() {
        return (mTemp - TEMP_MIN);
    }

    @JSONField(name = "wind")
    public int getWind() {
        return mWind;
    }

    @JSONField(name = "windSpeed")
    public int getWindSpeed() {
        return mWindSpeed;
    }

    @JSONField(name = "power")
    public boolean isPower() {
        return mPower;
    }

    @JSONField(name = "mode")
    public void setMode(int mode) {
        this.mMode = mode;
    }

    @JSONField(name = "power")
    public void setPower(boolean power) {
        mPower = power;
    }

    @JSONField(name = "temp")
    public void setTemp(int temp) {
        this.mTemp = temp;
    }

    @JSONField(name = "wind")
    public void setWind(int wind) {
        this.mWind = wind;
    }

    @JSONField(name = "windSpeed")
    public void setWindSpeed(int windSpeed) {
        this.mWindSpeed = windSpeed;
    }

    /**
     * Mirrors addTemp at the floor: 17 becomes 16 with true, and a call at 16 returns false
     * without change.
     */
    public boolean subTemp() {
        if (mTemp > TEMP_MIN) {
            setTemp(mTemp - 1);
            return true;
        }
        return false;
    }
}
