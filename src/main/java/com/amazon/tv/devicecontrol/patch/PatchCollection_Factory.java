/*
 * Dagger factory that assembles a PatchCollection from one provider per patch version, for
 * versions 2 through 42. The constructor only stores the providers, and nothing is resolved until
 * get(). get() calls each provider once, in version order, and passes the results to the
 * PatchCollection constructor in that same order. Each get() builds a new PatchCollection, while
 * whether the patch objects inside are new or shared depends on the providers supplied. create()
 * is a static wrapper around the constructor, returning the result through the Factory interface.
 */
package com.amazon.tv.devicecontrol.patch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchCollection_Factory implements Factory<PatchCollection> {
  /**
   * One provider field per version follows, from 2 up to 42; each is set once in the constructor
   * and read only inside get().
   */
  private final Provider<PatchForVersion2> v2PatchProvider;

  private final Provider<PatchForVersion3> v3PatchProvider;

  private final Provider<PatchForVersion4> v4PatchProvider;

  private final Provider<PatchForVersion5> v5PatchProvider;

  private final Provider<PatchForVersion6> v6PatchProvider;

  private final Provider<PatchForVersion7> v7PatchProvider;

  private final Provider<PatchForVersion8> v8PatchProvider;

  private final Provider<PatchForVersion9> v9PatchProvider;

  private final Provider<PatchForVersion10> v10PatchProvider;

  private final Provider<PatchForVersion11> v11PatchProvider;

  private final Provider<PatchForVersion12> v12PatchProvider;

  private final Provider<PatchForVersion13> v13PatchProvider;

  private final Provider<PatchForVersion14> v14PatchProvider;

  private final Provider<PatchForVersion15> v15PatchProvider;

  private final Provider<PatchForVersion16> v16PatchProvider;

  private final Provider<PatchForVersion17> v17PatchProvider;

  private final Provider<PatchForVersion18> v18PatchProvider;

  private final Provider<PatchForVersion19> v19PatchProvider;

  /**
   * Field, parameter and argument order all run by ascending version, which keeps the three lists
   * easy to compare when one is edited.
   */
  private final Provider<PatchForVersion20> v20PatchProvider;

  private final Provider<PatchForVersion21> v21PatchProvider;

  private final Provider<PatchForVersion22> v22PatchProvider;

  private final Provider<PatchForVersion23> v23PatchProvider;

  private final Provider<PatchForVersion24> v24PatchProvider;

  private final Provider<PatchForVersion25> v25PatchProvider;

  private final Provider<PatchForVersion26> v26PatchProvider;

  private final Provider<PatchForVersion27> v27PatchProvider;

  private final Provider<PatchForVersion28> v28PatchProvider;

  private final Provider<PatchForVersion29> v29PatchProvider;

  private final Provider<PatchForVersion30> v30PatchProvider;

  private final Provider<PatchForVersion31> v31PatchProvider;

  private final Provider<PatchForVersion32> v32PatchProvider;

  private final Provider<PatchForVersion33> v33PatchProvider;

  private final Provider<PatchForVersion34> v34PatchProvider;

  private final Provider<PatchForVersion35> v35PatchProvider;

  private final Provider<PatchForVersion36> v36PatchProvider;

  private final Provider<PatchForVersion37> v37PatchProvider;

  private final Provider<PatchForVersion38> v38PatchProvider;

  private final Provider<PatchForVersion39> v39PatchProvider;

  private final Provider<PatchForVersion40> v40PatchProvider;

  private final Provider<PatchForVersion41> v41PatchProvider;

  /**
   * Last provider, matching PatchCollection's final parameter. Adding version 43 means adding a
   * field here, a constructor parameter and assignment, an extra argument in get(), an extra
   * create() parameter and the matching PatchCollection parameter.
   */
  private final Provider<PatchForVersion42> v42PatchProvider;

  /**
   * Every parameter has a different type argument, so passing two providers in swapped positions
   * fails to compile instead of silently assigning the wrong patch.
   */
  public PatchCollection_Factory(Provider<PatchForVersion2> v2PatchProvider,
      Provider<PatchForVersion3> v3PatchProvider, Provider<PatchForVersion4> v4PatchProvider,
      Provider<PatchForVersion5> v5PatchProvider, Provider<PatchForVersion6> v6PatchProvider,
      Provider<PatchForVersion7> v7PatchProvider, Provider<PatchForVersion8> v8PatchProvider,
      Provider<PatchForVersion9> v9PatchProvider, Provider<PatchForVersion10> v10PatchProvider,
      Provider<PatchForVersion11> v11PatchProvider, Provider<PatchForVersion12> v12PatchProvider,
      Provider<PatchForVersion13> v13PatchProvider, Provider<PatchForVersion14> v14PatchProvider,
      Provider<PatchForVersion15> v15PatchProvider, Provider<PatchForVersion16> v16PatchProvider,
      Provider<PatchForVersion17> v17PatchProvider, Provider<PatchForVersion18> v18PatchProvider,
      Provider<PatchForVersion19> v19PatchProvider, Provider<PatchForVersion20> v20PatchProvider,
      Provider<PatchForVersion21> v21PatchProvider, Provider<PatchForVersion22> v22PatchProvider,
      Provider<PatchForVersion23> v23PatchProvider, Provider<PatchForVersion24> v24PatchProvider,
      Provider<PatchForVersion25> v25PatchProvider, Provider<PatchForVersion26> v26PatchProvider,
      Provider<PatchForVersion27> v27PatchProvider, Provider<PatchForVersion28> v28PatchProvider,
      Provider<PatchForVersion29> v29PatchProvider, Provider<PatchForVersion30> v30PatchProvider,
      Provider<PatchForVersion31> v31PatchProvider, Provider<PatchForVersion32> v32PatchProvider,
      Provider<PatchForVersion33> v33PatchProvider, Provider<PatchForVersion34> v34PatchProvider,
      Provider<PatchForVersion35> v35PatchProvider, Provider<PatchForVersion36> v36PatchProvider,
      Provider<PatchForVersion37> v37PatchProvider, Provider<PatchForVersion38> v38PatchProvider,
      Provider<PatchForVersion39> v39PatchProvider, Provider<PatchForVersion40> v40PatchProvider,
      Provider<PatchForVersion41> v41PatchProvider, Provider<PatchForVersion42> v42PatchProvider) {
    // Assignments only; no provider is called here, so building the factory never creates a patch
    // or touches its dependencies.
    this.v2PatchProvider = v2PatchProvider;
    this.v3PatchProvider = v3PatchProvider;
    this.v4PatchProvider = v4PatchProvider;
    this.v5PatchProvider = v5PatchProvider;
    this.v6PatchProvider = v6PatchProvider;
    this.v7PatchProvider = v7PatchProvider;
    this.v8PatchProvider = v8PatchProvider;
    this.v9PatchProvider = v9PatchProvider;
    this.v10PatchProvider = v10PatchProvider;
    this.v11PatchProvider = v11PatchProvider;
    this.v12PatchProvider = v12PatchProvider;
    this.v13PatchProvider = v13PatchProvider;
    this.v14PatchProvider = v14PatchProvider;
    this.v15PatchProvider = v15PatchProvider;
    this.v16PatchProvider = v16PatchProvider;
    this.v17PatchProvider = v17PatchProvider;
    this.v18PatchProvider = v18PatchProvider;
    this.v19PatchProvider = v19PatchProvider;
    this.v20PatchProvider = v20PatchProvider;
    this.v21PatchProvider = v21PatchProvider;
    this.v22PatchProvider = v22PatchProvider;
    this.v23PatchProvider = v23PatchProvider;
    this.v24PatchProvider = v24PatchProvider;
    this.v25PatchProvider = v25PatchProvider;
    this.v26PatchProvider = v26PatchProvider;
    this.v27PatchProvider = v27PatchProvider;
    this.v28PatchProvider = v28PatchProvider;
    this.v29PatchProvider = v29PatchProvider;
    this.v30PatchProvider = v30PatchProvider;
    this.v31PatchProvider = v31PatchProvider;
    this.v32PatchProvider = v32PatchProvider;
    this.v33PatchProvider = v33PatchProvider;
    this.v34PatchProvider = v34PatchProvider;
    this.v35PatchProvider = v35PatchProvider;
    this.v36PatchProvider = v36PatchProvider;
    this.v37PatchProvider = v37PatchProvider;
    this.v38PatchProvider = v38PatchProvider;
    this.v39PatchProvider = v39PatchProvider;
    this.v40PatchProvider = v40PatchProvider;
    this.v41PatchProvider = v41PatchProvider;
    this.v42PatchProvider = v42PatchProvider;
  }

  /**
   * A new PatchCollection is returned on each call; keeping one shared instance is left to
   * whatever holds this factory.
   */
  @Override
  public PatchCollection get() {
    // Java evaluates arguments left to right, so v2 is requested first and v42 last. If any
    // provider throws, the exception propagates and no PatchCollection is built.
    return new PatchCollection(v2PatchProvider.get(), v3PatchProvider.get(), v4PatchProvider.get(), v5PatchProvider.get(), v6PatchProvider.get(), v7PatchProvider.get(), v8PatchProvider.get(), v9PatchProvider.get(), v10PatchProvider.get(), v11PatchProvider.get(), v12PatchProvider.get(), v13PatchProvider.get(), v14PatchProvider.get(), v15PatchProvider.get(), v16PatchProvider.get(), v17PatchProvider.get(), v18PatchProvider.get(), v19PatchProvider.get(), v20PatchProvider.get(), v21PatchProvider.get(), v22PatchProvider.get(), v23PatchProvider.get(), v24PatchProvider.get(), v25PatchProvider.get(), v26PatchProvider.get(), v27PatchProvider.get(), v28PatchProvider.get(), v29PatchProvider.get(), v30PatchProvider.get(), v31PatchProvider.get(), v32PatchProvider.get(), v33PatchProvider.get(), v34PatchProvider.get(), v35PatchProvider.get(), v36PatchProvider.get(), v37PatchProvider.get(), v38PatchProvider.get(), v39PatchProvider.get(), v40PatchProvider.get(), v41PatchProvider.get(), v42PatchProvider.get());
  }

  /**
   * Same parameter order as the constructor; callers receive only the Factory<PatchCollection>
   * interface, not the concrete class.
   */
  public static Factory<PatchCollection> create(Provider<PatchForVersion2> v2PatchProvider,
      Provider<PatchForVersion3> v3PatchProvider, Provider<PatchForVersion4> v4PatchProvider,
      Provider<PatchForVersion5> v5PatchProvider, Provider<PatchForVersion6> v6PatchProvider,
      Provider<PatchForVersion7> v7PatchProvider, Provider<PatchForVersion8> v8PatchProvider,
      Provider<PatchForVersion9> v9PatchProvider, Provider<PatchForVersion10> v10PatchProvider,
      Provider<PatchForVersion11> v11PatchProvider, Provider<PatchForVersion12> v12PatchProvider,
      Provider<PatchForVersion13> v13PatchProvider, Provider<PatchForVersion14> v14PatchProvider,
      Provider<PatchForVersion15> v15PatchProvider, Provider<PatchForVersion16> v16PatchProvider,
      Provider<PatchForVersion17> v17PatchProvider, Provider<PatchForVersion18> v18PatchProvider,
      Provider<PatchForVersion19> v19PatchProvider, Provider<PatchForVersion20> v20PatchProvider,
      Provider<PatchForVersion21> v21PatchProvider, Provider<PatchForVersion22> v22PatchProvider,
      Provider<PatchForVersion23> v23PatchProvider, Provider<PatchForVersion24> v24PatchProvider,
      Provider<PatchForVersion25> v25PatchProvider, Provider<PatchForVersion26> v26PatchProvider,
      Provider<PatchForVersion27> v27PatchProvider, Provider<PatchForVersion28> v28PatchProvider,
      Provider<PatchForVersion29> v29PatchProvider, Provider<PatchForVersion30> v30PatchProvider,
      Provider<PatchForVersion31> v31PatchProvider, Provider<PatchForVersion32> v32PatchProvider,
      Provider<PatchForVersion33> v33PatchProvider, Provider<PatchForVersion34> v34PatchProvider,
      Provider<PatchForVersion35> v35PatchProvider, Provider<PatchForVersion36> v36PatchProvider,
      Provider<PatchForVersion37> v37PatchProvider, Provider<PatchForVersion38> v38PatchProvider,
      Provider<PatchForVersion39> v39PatchProvider, Provider<PatchForVersion40> v40PatchProvider,
      Provider<PatchForVersion41> v41PatchProvider, Provider<PatchForVersion42> v42PatchProvider) {
    // Plain delegation to the constructor; no provider is resolved here either.
    return new PatchCollection_Factory(v2PatchProvider, v3PatchProvider, v4PatchProvider, v5PatchProvider, v6PatchProvider, v7PatchProvider, v8PatchProvider, v9PatchProvider, v10PatchProvider, v11PatchProvider, v12PatchProvider, v13PatchProvider, v14PatchProvider, v15PatchProvider, v16PatchProvider, v17PatchProvider, v18PatchProvider, v19PatchProvider, v20PatchProvider, v21PatchProvider, v22PatchProvider, v23PatchProvider, v24PatchProvider, v25PatchProvider, v26PatchProvider, v27PatchProvider, v28PatchProvider, v29PatchProvider, v30PatchProvider, v31PatchProvider, v32PatchProvider, v33PatchProvider, v34PatchProvider, v35PatchProvider, v36PatchProvider, v37PatchProvider, v38PatchProvider, v39PatchProvider, v40PatchProvider, v41PatchProvider, v42PatchProvider);
  }
}
