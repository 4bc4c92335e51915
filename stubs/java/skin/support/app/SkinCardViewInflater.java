package skin.support.app;

/**
 * Stand-in for skin-support's SkinCardViewInflater (see skin/support/README.txt): registered with the manager;
 * views are not swapped while inflating here.
 */
public class SkinCardViewInflater {
}
