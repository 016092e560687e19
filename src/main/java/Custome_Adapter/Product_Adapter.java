package Custome_Adapter;

/**
 * Holds the item type of the product list (Dynamic_New keeps a list of it).
 */
public class Product_Adapter {

    public static class PeopleListItem {
    }
}
