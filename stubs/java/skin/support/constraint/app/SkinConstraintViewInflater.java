package skin.support.constraint.app;

/**
 * Stand-in for skin-support's SkinConstraintViewInflater (see skin/support/README.txt): registered with the manager;
 * views are not swapped while inflating here.
 */
public class SkinConstraintViewInflater {
}
