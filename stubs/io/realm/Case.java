/* Stand-in for Realm's string matching mode (stubs/, see Realm). */
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
