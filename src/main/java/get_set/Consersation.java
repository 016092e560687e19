package get_set;

import java.util.ArrayList;

/**
 * The messages of one chat, in the order they are shown.
 */
public class Consersation {
    private ArrayList<Message> listMessageData = new ArrayList<>();

    public ArrayList<Message> getListMessageData() {
        return listMessageData;
    }
}
