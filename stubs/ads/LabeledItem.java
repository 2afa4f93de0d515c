// Stand-in for a GMA internal labelled value (decompiler name; not served; never run by the app).
package ads;

public class LabeledItem {
    public String label;
}
