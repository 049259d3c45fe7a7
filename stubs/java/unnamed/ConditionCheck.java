// Stands in for the Play-services condition base that ConditionTask extends; no file or served library holds it.
package unnamed;

public abstract class ConditionCheck {
    public abstract boolean evaluate();
}
