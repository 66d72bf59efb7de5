/* Stand-in for Realm's sort order (stubs/, see Realm). */
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
