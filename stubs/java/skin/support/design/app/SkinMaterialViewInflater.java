package skin.support.design.app;

/**
 * Stand-in for skin-support's SkinMaterialViewInflater (see skin/support/README.txt): registered with the manager;
 * views are not swapped while inflating here.
 */
public class SkinMaterialViewInflater {
}
