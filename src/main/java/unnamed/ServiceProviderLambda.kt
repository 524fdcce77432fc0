/*
 * Resolves a ResolvedService from the host's registry each time it is invoked.
 */
package unnamed

import kotlin.jvm.functions.Function0

class ServiceProviderLambda(val fragmentHolder: ServiceHost) : Function0<ResolvedService> {
    override fun invoke(): ResolvedService = fragmentHolder.registry.resolve(ResolvedService::class.java) as ResolvedService
}
