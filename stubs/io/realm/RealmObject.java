/* Stand-in for Realm's model base class (stubs/, see Realm): serializable so the store can save it. */
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {
}
