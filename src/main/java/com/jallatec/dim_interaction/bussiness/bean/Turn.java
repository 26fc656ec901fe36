/*
 * Carries one navigation turn step between Android components as a Parcelable: the guidance state,
 * icon codes, street name, distance and time text, lane description and distance to the next
 * guidance point. The short icon constants and the int state constants name the values callers put
 * into navigationIcon1 and turnState, but nothing in the class checks a value against them. A Turn
 * is filled by the field constructor or the setters, flattened by writeToParcel, and rebuilt on
 * the receiving side through CREATOR, which calls the Parcel constructor to read the fields back
 * in the same order.
 */
package com.jallatec.dim_interaction.bussiness.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 转向信息
 */
public class Turn implements Parcelable {
    /**
     * Icon codes are not contiguous: no constant here has the value 13, and codes up to 45 are
     * defined, so a consumer cannot treat the set as a dense table indexed from 1.
     */
    public static final short ARROW_ICON_NAVI_STRAIGHT = 1;

    /**掉头 向左*/
    public static final short ARROW_ICON_NAVI_TURN_BACK_L = 2;
    /**掉头 向右*/
    public static final short ARROW_ICON_NAVI_TURN_BACK_R = 3;

    /**急转弯 向右*/
    public static final short ARROW_ICON_NAVI_TURN_R_T = 4;
    /**急转弯 向左*/
    public static final short ARROW_ICON_NAVI_TURN_L_T = 5;
    /**向右转 普通*/
    public static final short ARROW_ICON_NAVI_TURN_R = 6;
    /**向左转 普通*/
    public static final short ARROW_ICON_NAVI_TURN_L = 7;

    public static final short ARROW_ICON_NAVI_TURN_R_D = 8;
    public static final short ARROW_ICON_NAVI_TURN_L_D = 9;

    /**靠右行驶*/
    public static final short ARROW_ICON_NAVI_KEEP_R = 10;
    /**靠左行驶*/
    public static final short ARROW_ICON_NAVI_KEEP_L = 11;

    /**右侧驶出该路*/
    public static final short ARROW_ICON_NAVI_EXIT_R = 12;

    /**强制直行*/
    public static final short ARROW_ICON_NAVI_EXIT_MID = 14;

    /**左侧驶出该路*/
    public static final short ARROW_ICON_NAVI_EXIT_L = 19;

    /**圆圈*/
    public static final short ARROW_ICON_NAVI_ROUND = 15;
    /**高速*/
    public static final short ARROW_ICON_NAVI_TOLL = 16;
    /**目的地*/
    public static final short ARROW_ICON_NAVI_DEST = 17;
    /**轮渡 火车 船*/
    public static final short ARROW_ICON_NAVI_FERRY = 18;
    /**预计通过隧道*/
    public static final short ARROW_ICON_NAVI_TUNNEL = 26;
    /**停车场*/
    public static final short ARROW_ICON_NAVI_SA = 25;
    public static final short ARROW_ICON_NAVI_ENTRY_L = 24;
    public static final short ARROW_ICON_NAVI_ENTRY_R = 23;
    /**North*/
    public static final short ARROW_ICON_NAVI_DEST_1 = 19;
    /**South*/
    public static final short ARROW_ICON_NAVI_DEST_2 = 20;
    /**West*/
    public static final short ARROW_ICON_NAVI_DEST_3 = 21;
    /**East*/
    public static final short ARROW_ICON_NAVI_DEST_4 = 22;
    /**直行向右侧行驶*/
    public static final short ARROW_ICON_NAVI_GO_AHEAD_ALONG_RIGHT_SIDE = 27;
    /**直行向左侧行驶*/
    public static final short ARROW_ICON_NAVI_GO_AHEAD_ALONG_LEFT_SIDE = 28;
    /**环岛驶出*/
    public static final short ARROW_ICON_NAVI_THE_ROUND_EXIT = 29;

    /**顺行不可转*/
    public static final short ARROW_ICON_NAVI_30 = 30;
    /**顺行不可转*/
    public static final short ARROW_ICON_NAVI_31 = 31;
    /**顺行不可转*/
    public static final short ARROW_ICON_NAVI_32 = 32;
    /**禁行*/
    public static final short ARROW_ICON_NAVI_33 = 33;
    /**禁行*/
    public static final short ARROW_ICON_NAVI_34 = 34;
    /**禁行*/
    public static final short ARROW_ICON_NAVI_35 = 35;
    /**禁行*/
    public static final short ARROW_ICON_NAVI_36 = 36;
    /**禁行*/
    public static final short ARROW_ICON_NAVI_37 = 37;
    /**禁行*/
    public static final short ARROW_ICON_NAVI_38 = 38;
    /**禁行*/
    public static final short ARROW_ICON_NAVI_39 = 39;
    /**顺行不可转*/
    public static final short ARROW_ICON_NAVI_40 = 40;
    /**顺行不可转*/
    public static final short ARROW_ICON_NAVI_41 = 41;
    /**顺行不可转*/
    public static final short ARROW_ICON_NAVI_42 = 42;
    /**限高*/
    public static final short ARROW_ICON_NAVI_43 = 43;
    /**限重*/
    public static final short ARROW_ICON_NAVI_44 = 44;
    /**限宽*/
    public static final short ARROW_ICON_NAVI_45 = 45;

    /** 在导航状态下，准备转向 */
    public static final int STATE_READY_FOR_GUIDANCE = 0;
    /** 车辆处于正常导航状态 */
    public static final int STATE_ONGOING_GUIDANCE = 1;
    /** 车辆已到达 */
    public static final int STATE_REACHED = 2;
    /** 导航结束 */
    public static final int STATE_END = 3;

    /**
     * 当前转向状态
     */
    private int turnState;
    /**
     * 转向具体信息
     */
    private short navigationIcon1;
    /**
     * Held as an int, unlike the icon fields, which are shorts, but it still crosses the Parcel as
     * an int in the same slot order.
     */
    private int arrow2;

    /**
     * 当前道路转向过后 即将开往的道路
     */
    private String streetName3;
    /**
     * Distance and time are kept as Strings beside their own icon codes, so this class does no
     * numeric conversion or unit handling on them.
     */
    private short distanceIcon4;
    private String distance5;
    private short timeIcon6;
    private String timeEstimated7;

    /***
     * 车道具体线路说明
     */
    private String nameOfSource8;
    /**
     * 离下一个引导点的距离
     */
    private String distanceToNextGuidance9;

    /**
     * Leaves every number at 0 and every String at null, so a default Turn reports turnState 0,
     * which equals STATE_READY_FOR_GUIDANCE.
     */
    public Turn() {
    }

    /**
     * Stores each argument as given, with no range check; an icon or state outside the declared
     * constants is kept and parcelled unchanged.
     */
    public Turn(int turnState, short navigationIcon1,
                int arrow2, String streetName3, short distanceIcon4, String distance5, short timeIcon6,
                String timeEstimated7, String nameOfSource8, String distanceToNextGuidance9) {
        this.turnState = turnState;
        this.navigationIcon1 = navigationIcon1;
        this.arrow2 = arrow2;
        this.streetName3 = streetName3;
        this.distanceIcon4 = distanceIcon4;
        this.distance5 = distance5;
        this.timeIcon6 = timeIcon6;
        this.timeEstimated7 = timeEstimated7;
        this.nameOfSource8 = nameOfSource8;
        this.distanceToNextGuidance9 = distanceToNextGuidance9;
    }

    /**
     * Reads must mirror writeToParcel exactly, field by field in the same order; the short icons
     * travel as ints. A field added to one side must be added at the same position in the other,
     * or every later field is read shifted.
     */
    protected Turn(Parcel in) {
        turnState = in.readInt();
        // writeToParcel widened this short to an int, so narrowing it back restores the original
        // value exactly.
        navigationIcon1 = (short) in.readInt();
        arrow2 = in.readInt();
        // Parcel.writeString accepts null and readString returns it as null, so null String fields
        // survive the round trip.
        streetName3 = in.readString();
        distanceIcon4 = (short) in.readInt();
        distance5 = in.readString();
        timeIcon6 = (short) in.readInt();
        timeEstimated7 = in.readString();
        nameOfSource8 = in.readString();
        distanceToNextGuidance9 = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when unmarshalling a Turn, so it
     * must keep this name and modifiers.
     */
    public static final Creator<Turn> CREATOR = new Creator<Turn>() {
        @Override
        public Turn createFromParcel(Parcel in) {
            return new Turn(in);
        }

        @Override
        public Turn[] newArray(int size) {
            // Returns an array of nulls for Parcel array reads to fill.
            return new Turn[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * The getters and setters below read and write the fields directly, with no validation or
     * copying.
     */
    public int getArrow2() {
        return this.arrow2;
    }

    public String getDistance5() {
        return this.distance5;
    }

    public short getDistanceIcon4() {
        return this.distanceIcon4;
    }

    public String getDistanceToNextGuidance9() {
        return this.distanceToNextGuidance9;
    }

    public String getNameOfSource8() {
        return this.nameOfSource8;
    }

    public short getNavigationIcon1() {
        return this.navigationIcon1;
    }

    public String getStreetName3() {
        return this.streetName3;
    }

    public String getTimeEstimated7() {
        return this.timeEstimated7;
    }

    public short getTimeIcon6() {
        return this.timeIcon6;
    }

    public int getTurnState() {
        return this.turnState;
    }

    public void setArrow2(int arrow2) {
        this.arrow2 = arrow2;
    }

    public void setDistance5(String distance5) {
        this.distance5 = distance5;
    }

    public void setDistanceIcon4(short distanceIcon4) {
        this.distanceIcon4 = distanceIcon4;
    }

    public void setDistanceToNextGuidance9(String distanceToNextGuidance9) {
        this.distanceToNextGuidance9 = distanceToNextGuidance9;
    }

    public void setNameOfSource8(String nameOfSource8) {
        this.nameOfSource8 = nameOfSource8;
    }

    public void setNavigationIcon1(short navigationIcon1) {
        this.navigationIcon1 = navigationIcon1;
    }

    public void setStreetName3(String streetName3) {
        this.streetName3 = streetName3;
    }

    public void setTimeEstimated7(String timeEstimated7) {
        this.timeEstimated7 = timeEstimated7;
    }

    public void setTimeIcon6(short timeIcon6) {
        this.timeIcon6 = timeIcon6;
    }

    public void setTurnState(int turnState) {
        this.turnState = turnState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(turnState);
        dest.writeInt(navigationIcon1);
        dest.writeInt(arrow2);
        dest.writeString(streetName3);
        dest.writeInt(distanceIcon4);
        dest.writeString(distance5);
        dest.writeInt(timeIcon6);
        dest.writeString(timeEstimated7);
        dest.writeString(nameOfSource8);
        dest.writeString(distanceToNextGuidance9);
    }
}
