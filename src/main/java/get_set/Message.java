package get_set;

/**
 * One chat message as stored under message/<idReceiver>/<key>. The flags are "1" or "0".
 */
public class Message {
    public String idSender;
    public String idReceiver;
    public String text;
    public String imageURL;
    public String flagRead;
    public String flagSent;
    public String flagDelivered;
    public String key;
    public String name;
    public long timestamp;
}
