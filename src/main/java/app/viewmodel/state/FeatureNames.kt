package app.viewmodel.state

/** The holders under the feature names their suspend functions are written on. */
typealias UserFeature = ShopStateHolder
typealias GDPRFeature = ErrorStateHolder
typealias SocialFormFeature = MessageStateHolder
