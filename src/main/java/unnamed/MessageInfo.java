package unnamed;

/**
 * What a MessageInfoFactory tells about a message class.
 */
public interface MessageInfo {
}
