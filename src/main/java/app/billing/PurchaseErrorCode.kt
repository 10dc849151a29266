/*
 * Why a purchase failed, as reported in a PurchaseResult's BillingError.
 */
package app.billing

/**
 * Code that stores or compares these constants by ordinal would see every later ordinal shift if a
 * constant were inserted mid-list; code that stores them by name would break if one were renamed.
 */
enum class PurchaseErrorCode {
    SDKNotInitialized,
    PurchaseError,
    PurchasePending,
    Purchasing,
    StoreError,
    UserCancelPurchase,
    ProductAlreadyOwned,
    ServerError,
    UserLicenseAlreadyConnected,
    UserLicenseNotFound,
    OrderUserLicenseAlreadyConnected,
    OrderUserLicenseNotFound,
    NoInternetConnection,
    IOException,
    HttpException,
    ProductNotFoundOnStore,
    PaywallBuild,
    UnexpectedError,
    MissingPurchase,
}
