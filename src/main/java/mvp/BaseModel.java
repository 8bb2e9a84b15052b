package mvp;

/**
 * Marks the data side (model) of an MVP contract.
 */
public interface BaseModel {
}
