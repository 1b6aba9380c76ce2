// Stand-in backend of the app (the Parse backend can't be had here): the real Parse Server from npm,
// on PostgreSQL, listening on 127.0.0.1:1337 under /parse with the app's application id
// (parse_application_id in src/main/res/values/strings.xml) and the app's cloud code. start.sh runs it.
const { ParseServer } = require('parse-server');

ParseServer.startApp({
  appId: 'chinesehindi',
  masterKey: process.env.PARSE_MASTER_KEY,
  databaseURI: process.env.DATABASE_URI,
  cloud: __dirname + '/cloud/main.js',
  host: '127.0.0.1',
  port: 1337,
  mountPath: '/parse',
  serverURL: 'http://127.0.0.1:1337/parse',
  // the app's query on "Number" must answer before any row has made the class
  allowClientClassCreation: true,
});
