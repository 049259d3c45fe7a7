package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

// JsonSerializable 介面，可轉換為 JSONObject 的可序列化物件。
public interface JsonSerializable extends Serializable {
    /**
     * This is separate from the Serializable form, so implementers supply both.
     */
    JSONObject toJson();
}
