package androidx.percentlayout.widget;

/**
 * Stand-in for androidx.percentlayout (PercentLayoutHelper), which no registry this build reaches serves: the
 * percentages a child of a PercentRelativeLayout asks for (a fraction of the parent, negative: unset).
 */
public class PercentLayoutHelper {
    /** A child's size and margins as fractions of its parent. */
    public static class PercentLayoutInfo {
        public float widthPercent = -1f;
        public float heightPercent = -1f;
        public float leftMarginPercent = -1f;
        public float topMarginPercent = -1f;
        public float rightMarginPercent = -1f;
        public float bottomMarginPercent = -1f;
        public float startMarginPercent = -1f;
        public float endMarginPercent = -1f;
        public float aspectRatio;
    }
}
