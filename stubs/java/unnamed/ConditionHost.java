// Stands in for the Play-services owner of the task condition that ConditionTask evaluates; no file or served library holds it.
package unnamed;

public class ConditionHost {
    public interface TaskCondition {
        boolean isMet();
    }
}
