/* Stand-in for Realm's list field type (stubs/, see Realm): a plain list. */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
