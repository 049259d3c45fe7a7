/*
 * Adapts a host's task condition to the ConditionCheck type: evaluate returns whether the wrapped
 * condition is met.
 */
package unnamed;

public final class ConditionTask extends ConditionCheck {

    public final ConditionHost.TaskCondition condition;

    public ConditionTask(ConditionHost host, ConditionHost.TaskCondition condition) {
        super();
        this.condition = condition;
    }

    @Override
    public final boolean evaluate() {
        return condition.isMet();
    }
}
