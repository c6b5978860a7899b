package usecase2

/** The delivery change's authentication methods use case; its callers call no member of it yet. */
interface AuthenticationMethodsUseCase
