/*
 * An ArrayList whose elements are themselves ItemList, so lists can nest to any depth.
 */
package app.control;

import java.util.ArrayList;

public class ItemList extends ArrayList<ItemList>{
}
