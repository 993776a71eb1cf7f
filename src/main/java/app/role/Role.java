/*
 * Three user roles. Each is built with a label equal to its constant name and a string resource
 * id, and getLabel returns that label.
 */
package app.role;

import com.mirivia.auptitpanier.R;

public enum Role {
    STUDENT("STUDENT", R.string.role_student),
    DISTRIBUTOR("DISTRIBUTOR", R.string.role_distributor),
    ADMIN("ADMIN", R.string.role_admin);

    public final String label;

    Role(String label, int nameRes) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
