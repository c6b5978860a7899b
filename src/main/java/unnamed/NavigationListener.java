package unnamed;

/** A host that the drawer's pages navigate through (the drawer activities). */
public interface NavigationListener {
}
