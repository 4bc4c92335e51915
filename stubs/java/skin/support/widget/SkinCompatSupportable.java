package skin.support.widget;

/** Stand-in for skin-support's SkinCompatSupportable (see skin/support/README.txt). */
public interface SkinCompatSupportable {
    void applySkin();
}
