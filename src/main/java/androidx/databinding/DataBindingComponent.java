package androidx.databinding;

/**
 * The app's binding component, as the binding compiler writes it: it would hand out the instances of binding-adapter
 * classes whose adapters are instance methods; every adapter here is static, so it has no members.
 */
public interface DataBindingComponent {
}
