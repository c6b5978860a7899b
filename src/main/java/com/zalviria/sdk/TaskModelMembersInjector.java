/*
 * Fills the six public dependency fields of a TaskModelParser from held Providers. injectMembers
 * asks each Provider for a value once per call and assigns it through the static inject methods,
 * which can also be called alone to set one field. TaskModelParser.parse dereferences all six
 * fields, so injection must finish before parse is called.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskModelMembersInjector
  implements MembersInjector<TaskModelParser>
{
  private final Provider<ParseUtils> parseUtilsProvider;
  private final Provider<PermissionsUtils> permissionsUtilsProvider;
  private final Provider<DeviceUtils> deviceUtilsProvider;
  /**
   * Supplies the CheckListConfig that injectStudyUtils places in parser.studyUtils.
   */
  private final Provider<CheckListConfig> studyUtilsProvider;
  private final Provider<ResourceManager> resourceManagerProvider;
  /**
   * Supplies the TaskData that becomes parser.studyManager, which parse queries for the task type
   * and the task id.
   */
  private final Provider<TaskData> studyManagerProvider;
  
  /**
   * Only stores the providers; none of them is called before injectMembers.
   */
  public TaskModelMembersInjector(Provider<ParseUtils> parseUtilsProvider, Provider<PermissionsUtils> permissionsUtilsProvider, Provider<DeviceUtils> deviceUtilsProvider, Provider<CheckListConfig> studyUtilsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<TaskData> studyManagerProvider)
  {
    this.parseUtilsProvider = parseUtilsProvider;
    this.permissionsUtilsProvider = permissionsUtilsProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.studyUtilsProvider = studyUtilsProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.studyManagerProvider = studyManagerProvider;
  }
  
  public static MembersInjector<TaskModelParser> create(Provider<ParseUtils> parseUtilsProvider, Provider<PermissionsUtils> permissionsUtilsProvider, Provider<DeviceUtils> deviceUtilsProvider, Provider<CheckListConfig> studyUtilsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<TaskData> studyManagerProvider)
  {
    return new TaskModelMembersInjector(parseUtilsProvider, permissionsUtilsProvider, deviceUtilsProvider, studyUtilsProvider, resourceManagerProvider, studyManagerProvider);
  }
  
  /**
   * Each static inject method sets one public field and can be used alone to swap a single
   * dependency on an existing parser.
   */
  public static void injectResourceManager(TaskModelParser parser, ResourceManager resourceManager)
  {
    parser.resourceManager = resourceManager;
  }
  
  public static void injectStudyManager(TaskModelParser parser, TaskData studyManager)
  {
    parser.studyManager = studyManager;
  }
  
  public static void injectDeviceUtils(TaskModelParser parser, DeviceUtils deviceUtils)
  {
    parser.deviceUtils = deviceUtils;
  }
  
  public static void injectParseUtils(TaskModelParser parser, ParseUtils parseUtils)
  {
    parser.parseUtils = parseUtils;
  }
  
  public static void injectPermissionsUtils(TaskModelParser parser, PermissionsUtils permissionsUtils)
  {
    parser.permissionsUtils = permissionsUtils;
  }
  
  public static void injectStudyUtils(TaskModelParser parser, CheckListConfig studyUtils)
  {
    parser.studyUtils = studyUtils;
  }
  
  @Override
  public final void injectMembers(TaskModelParser parser)
  {
    // Every call overwrites all six fields with whatever the providers return at that moment, so
    // re-injecting a parser replaces its dependencies.
    injectParseUtils(parser, parseUtilsProvider.get());
    injectPermissionsUtils(parser, permissionsUtilsProvider.get());
    injectDeviceUtils(parser, deviceUtilsProvider.get());
    injectStudyUtils(parser, studyUtilsProvider.get());
    injectResourceManager(parser, resourceManagerProvider.get());
    injectStudyManager(parser, studyManagerProvider.get());
  }
}
