/*
 * Holds two integer id arrays built once at class load: one with a single value and one with nine
 * consecutive values in ascending order.
 */
package app.main.listeners;

public final class AttrIds {
    public static final int[] singleAttrIds;
    public static final int[] multiAttrIds;

    static {
        int[] iArr = new int[1];
        iArr[0] = 2130968928;
        singleAttrIds = iArr;
        int[] iArr2 = new int[9];
        iArr2[0] = 2130969697;
        iArr2[1] = 2130969698;
        iArr2[2] = 2130969699;
        iArr2[3] = 2130969700;
        iArr2[4] = 2130969701;
        iArr2[5] = 2130969702;
        iArr2[6] = 2130969703;
        iArr2[7] = 2130969704;
        iArr2[8] = 2130969705;
        multiAttrIds = iArr2;
    }
}
