package unnamed

/**
 * The model MainTabPresenter is built with; the presenter reads nothing from it.
 */
class MainTabModel
