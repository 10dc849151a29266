/*
 * The step of the purchase flow at which an outcome was decided.
 */
package app.billing

enum class PurchaseStage {
    Initialization,
    StoreConnection,
    QueryProductDetails,
    QueryExistingPurchase,
    MissingReplacementPurchase,
    LaunchBillingFlow,
    PurchaseUpdate,
    PendingPurchase,
    InvalidPurchaseState,
    Unknown,
}
