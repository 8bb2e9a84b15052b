package app.mvp;

/**
 * The MVP model of the contracts in app.contract; the same model as {@link mvp.BaseModel}.
 */
public interface BaseModel extends mvp.BaseModel {
}
