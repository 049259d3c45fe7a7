package unnamed

/**
 * Makes the ViewModels a ViewModelHolder's store keeps.
 */
interface ViewModelFactory
